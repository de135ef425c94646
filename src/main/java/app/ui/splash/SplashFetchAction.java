package app.ui.splash;

import dev.pankaj.yacinetv.ui.splash.SplashActivity;

import n.l_2;
import n.p.c.i_2;

public final class SplashFetchAction extends i_2 implements n.p.b.a<l_2> {

    public final SplashActivity.ConfigObserver fragment;

    @Override
    public Object invoke() {
        SplashActivity.viewModelOf(fragment.activity).fetch();
        return l_2.a;
    }

    public SplashFetchAction(SplashActivity.ConfigObserver observer) {
        super(0);
        fragment = observer;
    }
}
