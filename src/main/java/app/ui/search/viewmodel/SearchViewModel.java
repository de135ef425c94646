package app.ui.search.viewmodel;

import androidx.lifecycle.LiveData;

import app.data.api.ApiResult;
import app.data.api.ApiResponse;
import app.data.api.ApiService;
import app.data.api.EmptyResponse;
import app.data.api.ErrorResponse;
import app.data.api.SuccessResponse;
import app.data.model.ChannelsResponse;

import e.a.y;

import i.r.a0;
import i.r.r;
import i.r.u;

import j.d.b.c.g.a.w;

import n.l_2;
import n.n.d;
import n.n.j.a.e_2;
import n.p.b.p_2;
import n.p.c.h_2;

/**
 * ViewModel for handling Search API responses.
 */
public final class SearchViewModel extends a0 {

  public final ApiService apiService;
  public final r<ApiResult<ChannelsResponse>> searchResults;

  /**
   * Launches a Coroutine that searches channels through the {@link ApiService}
   * and posts the result to {@link #searchResults}.
   *
   * @param query the text to search for
   */
  public final void search(final String query) {
    if ( query == null) {
      h_2.f("query");
      throw null;
    }

    ApiResult.Empty empty = new ApiResult.Empty<>(null, 1);
    r<ApiResult<ChannelsResponse>> liveData = this.searchResults;
    if ( !h_2.a((ApiResult) liveData.d(), (Object) empty)) {
      liveData.j(empty);
    }

    @e_2(c = "dev.pankaj.yacinetv.ui.search.viewmodel.SearchViewModel$search$1", f = "SearchViewModel.kt", l = {}, m = "invokeSuspend")
    final class SearchQueryCoroutine extends n.n.j.a.h_2 implements p_2<y, d<? super l_2>, Object> {

      public y scope;

      @Override
      public final d<l_2> f(Object obj, d<?> dVar) {
        if (dVar == null) {
          h_2.f("completion");
          throw null;
        }
        SearchQueryCoroutine coroutine = new SearchQueryCoroutine(dVar);
        coroutine.scope = (y) obj;
        return (d<l_2>) (d) coroutine;
      }

      @Override
      public final Object e(Object obj, Object obj1) {
        return ((SearchQueryCoroutine) f(obj, (d) obj1)).g(l_2.a);
      }

      @Override
      public final Object g(Object result) {
        w.N0(result);

        LiveData source = apiService.search(query);
        searchResults.k(source, new u() {
          @Override
          public final void a(Object obj) {
            ApiResponse response = (ApiResponse) obj;

            searchResults.l(source);

            if ((response instanceof SuccessResponse)) {
              updateIfChanged(SearchViewModel.this, new ApiResult.Value<>(((SuccessResponse) response).body), searchResults);
            } else if ((response instanceof EmptyResponse)) {
              updateIfChanged(SearchViewModel.this, new ApiResult.Error<>("", null, 2), searchResults);
            } else if ((response instanceof ErrorResponse)) {
              updateIfChanged(SearchViewModel.this, new ApiResult.Error<>(((ErrorResponse) response).errorMessage, null, 2), searchResults);
            }
          }
        });

        return l_2.a;
      }

      SearchQueryCoroutine(final d dVar) {
        super(2, dVar);
      }
    }

    w.i0(h.a.a.b.a.Z(this), null, null, new SearchQueryCoroutine(null), 3, null);
  }

  /**
   * Updates the given {@link r} UI state
   * if the new {@link ApiResult} object is not equal to the old one.
   *
   * @param viewModel the owning view model
   * @param state the new {@link ApiResult} object to be delivered to the LiveData's observers
   * @param liveData the actual LiveData to set the latest state
   */
  public static final void updateIfChanged(final SearchViewModel viewModel, final ApiResult state, final r liveData) {
    if (viewModel == null) {
      throw null;
    }
    if (!h_2.a((ApiResult) liveData.d(), state)) {
      liveData.j(state);
    }
  }

  public SearchViewModel(final ApiService apiService) {
    if (apiService == null) {
      h_2.f("apiService");
      throw null;
    }

    this.apiService = apiService;
    this.searchResults = new r<>();
  }
}
