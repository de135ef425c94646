package dev.pankaj.yacinetv.tvui.splash;

import androidx.activity.ComponentActivity;

import i.r.g0;

import n.p.b.a;
import n.p.c.h_2;
import n.p.c.i_2;

/**
 * Hands the activity's view model store to the lazy view model lookup.
 */
public final class SplashViewModelStoreProvider extends i_2 implements a<g0> {
    public final ComponentActivity activity;

    @Override
    public g0 invoke() {
        g0 store = this.activity.l();
        // Null check on the platform call, failing fast with the property name if the store is
        // missing.
        h_2.b(store, "viewModelStore");
        return store;
    }

    public SplashViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
