/*
 * A factory given to ViewModelProvider so the splash screen gets a SplashViewModel built with the
 * ApiService, which the default no-argument factory cannot supply.
 */
package app.ui.splash.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.data.api.ApiService;

import kotlin.jvm.internal.Intrinsics;

public final class SplashViewModelFactory extends ViewModelProvider.NewInstanceFactory {

  public final ApiService apiService;

  /**
   * Returns a new {@link SplashViewModel} instance.
   */
  @Override
  public <T extends ViewModel> T create(final Class<T> modelClass) {
    // Each call builds a new instance, and ViewModelProvider keeps it for its owner across
    // configuration changes.
    return (T) new SplashViewModel(this.apiService);
  }

  public SplashViewModelFactory(final ApiService apiService) {
    if (apiService == null) {
      Intrinsics.checkParameterIsNotNull(apiService, "apiService");
      throw null;
    }

    this.apiService = apiService;
  }
}
