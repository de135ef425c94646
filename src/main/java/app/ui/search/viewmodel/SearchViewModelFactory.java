/*
 * A factory given to ViewModelProvider so search screens get a SearchViewModel built with the
 * ApiService, which the default no-argument factory cannot supply.
 */
package app.ui.search.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.data.api.ApiService;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModelFactory extends ViewModelProvider.NewInstanceFactory {

  public final ApiService apiService;

  /**
   * Returns a new {@link SearchViewModel} instance.
   */
  @Override
  public <T extends ViewModel> T create(final Class<T> modelClass) {
    // Each call builds a new instance, and ViewModelProvider keeps it for its owner across
    // configuration changes.
    return (T) new SearchViewModel(this.apiService);
  }

  public SearchViewModelFactory(final ApiService apiService) {
    if (apiService == null) {
      Intrinsics.checkParameterIsNotNull(apiService, "apiService");
      throw null;
    }

    this.apiService = apiService;
  }
}
