/*
 * A Boolean callback bound to a SplashActivity.StateObserver: true starts the splash animation on
 * the observer's activity, and false finishes that activity. A null result throws on unboxing
 * before either branch runs.
 */
package ui.splash;

import dev.pankaj.yacinetv.tvui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplashResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SplashActivity.StateObserver $this_with;

    public SplashResultHandler(SplashActivity.StateObserver stateObserver) {
        super(1);
        $this_with = stateObserver;
    }

    @Override
    public Unit invoke(Boolean result) {
        if (result) {
            SplashActivity.startSplashAnimation(($this_with).activity);
        } else {
            ($this_with).activity.finish();
        }
        return Unit.INSTANCE;
    }
}
