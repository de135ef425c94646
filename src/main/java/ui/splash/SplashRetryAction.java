/*
 * A no-argument callback that, on each invoke, fetches the view model of the StateObserver's
 * activity and calls reload on it, then returns Unit.
 */
package ui.splash;

import dev.pankaj.yacinetv.tvui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity.StateObserver splash;

    public SplashRetryAction(SplashActivity.StateObserver stateObserver) {
        super(0);
        this.splash = stateObserver;
    }

    @Override
    public Unit invoke() {
        SplashActivity.getActivityViewModel(splash.activity).reload();
        return Unit.INSTANCE;
    }
}
