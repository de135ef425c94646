/*
 * Returns the given activity's ViewModelStore each time it is invoked; SplashActivity passes
 * itself in and hands this provider to its view model delegate.
 */
package dev.pankaj.yacinetv.tvui.splash;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public ViewModelStore invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        // A null store fails the not-null check and throws instead of being returned.
        Intrinsics.checkExpressionValueIsNotNull(store, "viewModelStore");
        return store;
    }

    public SplashViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
