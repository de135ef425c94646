package dev.pankaj.yacinetv.tvui.splash;

import android.view.LayoutInflater;

import app.ui.binding.SplashBinding;

import n.p.b.l_2;
import n.p.c.g_2;
import n.p.c.h_2;
import n.p.c.q_2;
import n.r.c;

/**
 * Function object that inflates the splash binding; passed to the base activity constructor as a
 * singleton.
 */
public final class SplashActivityInflater extends g_2 implements l_2<LayoutInflater, SplashBinding> {
    public static final SplashActivityInflater INSTANCE;

    @Override
    public Object c(Object p1) {
        LayoutInflater inflater = (LayoutInflater) p1;
        // Null inflater fails immediately instead of passing null to the generated binding.
        if (inflater == null) {
            h_2.f("p1");
            throw null;
        }
        return SplashBinding.inflate(inflater);
    }

    /**
     * The name and signature methods only describe the referenced function and do not affect
     * inflation.
     */
    @Override
    public final String a() {
        return "inflate";
    }

    @Override
    public final c h() {
        return q_2.a(SplashBinding.class);
    }

    @Override
    public final String j() {
        return "inflate(Landroid/view/LayoutInflater;)Ldev/pankaj/yacinetv/databinding/ActivitySplashBinding;";
    }

    public SplashActivityInflater() {
        super(1);
    }

    static {
        INSTANCE = new SplashActivityInflater();
    }
}
