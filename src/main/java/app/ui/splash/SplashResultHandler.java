/*
 * Acts on the yes/no outcome of the splash checks: false finishes the splash activity, and true
 * opens the main screen through SplashActivity.openMain.
 */
package app.ui.splash;

import dev.pankaj.yacinetv.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplashResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final SplashActivity.ConfigObserver observer;

    @Override
    public Unit invoke(Boolean obj) {
        // A null argument throws here when it is unboxed.
        if (!((Boolean) obj)) {
            observer.activity.finish();
        } else {
            SplashActivity.openMain(observer.activity);
        }
        return Unit.INSTANCE;
    }

    public SplashResultHandler(SplashActivity.ConfigObserver observer) {
        super(1);
        this.observer = observer;
    }
}
