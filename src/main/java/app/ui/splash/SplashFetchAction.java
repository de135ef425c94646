package app.ui.splash;

import dev.pankaj.yacinetv.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashFetchAction extends Lambda<Unit> implements Function0<Unit> {

    public final SplashActivity.ConfigObserver fragment;

    @Override
    public Unit invoke() {
        SplashActivity.viewModelOf(fragment.activity).fetch();
        return Unit.INSTANCE;
    }

    public SplashFetchAction(SplashActivity.ConfigObserver observer) {
        super(0);
        fragment = observer;
    }
}
