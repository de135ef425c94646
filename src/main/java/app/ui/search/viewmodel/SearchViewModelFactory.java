package app.ui.search.viewmodel;

import i.r.a0;
import i.r.e0;

import app.data.api.ApiService;

import n.p.c.h_2;

public final class SearchViewModelFactory extends e0 {

  public final ApiService apiService;

  /**
   * Returns a new {@link SearchViewModel} instance.
   */
  @Override
  public <T extends a0> T a(final Class<T> modelClass) {
    return (T) new SearchViewModel(this.apiService);
  }

  public SearchViewModelFactory(final ApiService apiService) {
    if (apiService == null) {
      h_2.f("apiService");
      throw null;
    }

    this.apiService = apiService;
  }
}
