/*
 * Function object that builds a SplashBinding from a LayoutInflater by calling
 * SplashBinding.inflate, shared as the single INSTANCE that SplashActivity hands to BaseActivity.
 */
package dev.pankaj.yacinetv.tvui.splash;

import android.view.LayoutInflater;

import app.ui.binding.SplashBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class SplashActivityInflater extends FunctionReference implements Function1 {
    public static final SplashActivityInflater INSTANCE;

    @Override
    public Object invoke(Object p1) {
        LayoutInflater inflater = (LayoutInflater) p1;
        // A null inflater fails Kotlin's parameter check, which throws before the trailing throw
        // null is reached.
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(inflater, "p1");
            throw null;
        }
        return SplashBinding.inflate(inflater);
    }

    /**
     * getName, getOwner and getSignature describe the referenced function as inflate on
     * SplashBinding for Kotlin reflection; invoke does not read them.
     */
    @Override
    public final String getName() {
        return "inflate";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SplashBinding.class);
    }

    @Override
    public final String getSignature() {
        return "inflate(Landroid/view/LayoutInflater;)Ldev/pankaj/yacinetv/databinding/ActivitySplashBinding;";
    }

    public SplashActivityInflater() {
        super(1);
    }

    static {
        INSTANCE = new SplashActivityInflater();
    }
}
