package app.ui.splash;

import dev.pankaj.yacinetv.ui.splash.SplashActivity;

import n.p.b.l_2;
import n.p.c.i_2;

public final class SplashResultHandler extends i_2 implements l_2<Boolean, n.l_2> {

    public final SplashActivity.ConfigObserver fragment;

    @Override
    public Object c(Object obj) {
        if (!((Boolean) obj)) {
            fragment.activity.finish();
        } else {
            SplashActivity.openMain(fragment.activity);
        }
        return n.l_2.a;
    }

    public SplashResultHandler(SplashActivity.ConfigObserver observer) {
        super(1);
        fragment = observer;
    }
}
