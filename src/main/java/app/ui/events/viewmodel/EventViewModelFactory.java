/*
 * Lets ViewModelProvider build EventViewModel with an injected ApiService, which the default
 * no-argument factory cannot do.
 */
package app.ui.events.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.api.ApiService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory that gives every requested ViewModel class an EventViewModel sharing one ApiService.
 */
public final class EventViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final ApiService apiService;

    public EventViewModelFactory(ApiService apiService) {
        // A null service throws here, at construction, rather than later when a request is made.
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.apiService = apiService;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The cast is unchecked, so a mismatched modelClass fails where the caller uses the
        // result, not here.
        return (T) new EventViewModel(apiService);
    }
}
