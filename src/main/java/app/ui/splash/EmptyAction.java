package app.ui.splash;

import n.l_2;
import n.p.c.i_2;

public final class EmptyAction extends i_2 implements n.p.b.a<l_2> {

    public final static EmptyAction instance;

    @Override
    public Object invoke() {
        return l_2.a;
    }

    public EmptyAction() {
        super(0);
    }

    static {
        instance = new EmptyAction();
    }
}
