/*
 * Creates a LiveTvViewModel with the ApiService given to its constructor, so a ViewModelProvider
 * can build the view model even though the view model has no no-argument constructor.
 */
package app.ui.livetv.viewmodel;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.data.api.ApiService;

import kotlin.jvm.internal.Intrinsics;

public final class LiveTvViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final ApiService apiService;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted: the result is always a new LiveTvViewModel, cast to T
        // without a check.
        return (T) new LiveTvViewModel(this.apiService);
    }

    public LiveTvViewModelFactory(ApiService apiService2) {
        // A null ApiService is rejected here rather than later, when create runs.
        if (apiService2 != null) {
            this.apiService = apiService2;
        } else {
            Intrinsics.checkParameterIsNotNull(apiService2, "apiService");
            throw null;
        }
    }
}
