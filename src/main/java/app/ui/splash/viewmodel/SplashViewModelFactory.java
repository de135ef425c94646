package app.ui.splash.viewmodel;

import i.r.a0;
import i.r.e0;

import app.data.api.ApiService;

import n.p.c.h_2;

public final class SplashViewModelFactory extends e0 {

  public final ApiService apiService;

  /**
   * Returns a new {@link SplashViewModel} instance.
   */
  @Override
  public <T extends a0> T a(final Class<T> modelClass) {
    return (T) new SplashViewModel(this.apiService);
  }

  public SplashViewModelFactory(final ApiService apiService) {
    if (apiService == null) {
      h_2.f("apiService");
      throw null;
    }

    this.apiService = apiService;
  }
}
