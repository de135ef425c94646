/*
 * A Runnable that starts MainActivity from the given SplashActivity and then finishes the splash,
 * so the splash is no longer on the back stack.
 */
package ui.splash;

import android.content.Intent;

import dev.pankaj.yacinetv.tvui.main.MainActivity;
import dev.pankaj.yacinetv.tvui.splash.SplashActivity;

public final class SplashMainStarter implements Runnable {
    public final SplashActivity activity;

    public SplashMainStarter(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
