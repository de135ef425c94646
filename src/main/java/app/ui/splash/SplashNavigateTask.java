/*
 * A Runnable that opens MainActivity from the splash screen and then finishes the splash, so
 * pressing back on the main screen does not return to it.
 */
package app.ui.splash;

import android.content.Intent;

import dev.pankaj.yacinetv.ui.main.MainActivity;
import dev.pankaj.yacinetv.ui.splash.SplashActivity;

public final class SplashNavigateTask implements Runnable {

    public final SplashActivity activity;

    public SplashNavigateTask(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
