/*
 * A no-argument callback that makes the splash screen's view model fetch the config again,
 * reaching the activity through the observer it was built with.
 */
package app.ui.splash;

import dev.pankaj.yacinetv.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashFetchAction extends Lambda<Unit> implements Function0<Unit> {

    public final SplashActivity.ConfigObserver observer;

    @Override
    public Unit invoke() {
        SplashActivity.viewModelOf(observer.activity).fetch();
        return Unit.INSTANCE;
    }

    public SplashFetchAction(SplashActivity.ConfigObserver observer) {
        super(0);
        this.observer = observer;
    }
}
