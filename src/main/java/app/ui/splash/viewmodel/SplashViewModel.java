package app.ui.splash.viewmodel;

import androidx.lifecycle.LiveData;

import app.data.api.ApiResult;
import app.data.api.ApiResponse;
import app.data.api.ApiService;
import app.data.api.EmptyResponse;
import app.data.api.ErrorResponse;
import app.data.api.SuccessResponse;
import app.data.model.ConfigResponse;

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
 * ViewModel for handling Config API responses.
 */
public final class SplashViewModel extends a0 {

  public final ApiService apiService;
  public final r<ApiResult<ConfigResponse>> state;

  /**
   * Launches a Coroutine to fetch the {@link ConfigResponse} through the {@link ApiService}
   * and post the result to {@link #state}.
   */
  public final void fetch() {
    setState(new ApiResult.Empty<>(null, 1));

    @e_2(c = "dev.pankaj.yacinetv.ui.splash.viewmodel.SplashViewModel$fetch$1", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
    final class FetchCoroutine extends n.n.j.a.h_2 implements p_2<y, d<? super l_2>, Object> {

      public y scope;

      @Override
      public final d<l_2> f(Object obj, d<?> dVar) {
        if (dVar == null) {
          h_2.f("completion");
          throw null;
        }
        FetchCoroutine coroutine = new FetchCoroutine(dVar);
        coroutine.scope = (y) obj;
        return (d<l_2>) (d) coroutine;
      }

      @Override
      public final Object e(Object obj, Object obj1) {
        return ((FetchCoroutine) f(obj, (d) obj1)).g(l_2.a);
      }

        @Override
        public final Object g(Object result) {
            w.N0(result);
            LiveData source = apiService.getConfig();
            state.k(source, new u() {
                @Override
                public final void a(Object obj) {
                    ApiResponse response = (ApiResponse) obj;

                    state.l(source);

                    if ((response instanceof SuccessResponse)) {
                        setState(new ApiResult.Value<>(((SuccessResponse) response).body));
                    } else if ((response instanceof EmptyResponse)) {
                        setState(new ApiResult.Error<>("", null, 2));
                    } else if ((response instanceof ErrorResponse)) {
                        setState(new ApiResult.Error<>(((ErrorResponse) response).errorMessage,
                                null, 2));
                    }
                }
            });
            return l_2.a;
        }

        FetchCoroutine(d dVar) {
            super(2, dVar);
        }
    }

    w.i0(h.a.a.b.a.Z(this), null, null, new FetchCoroutine(null), 3, null);
  }

    /**
     * Updates the current {@link r} UI state if the new {@link ApiResult} object is not equal to the old one.
     *
     * @param state the new {@link ApiResult} object to be delivered to the LiveData's observers
     */
    public final void setState(final ApiResult<ConfigResponse> state) {
        if (!h_2.a((ApiResult<ConfigResponse>) this.state.d(), state)) {
            this.state.j(state);
        }
    }

    public SplashViewModel(final ApiService apiService) {
        if (apiService == null) {
            h_2.f("apiService");
            throw null;
        }

        this.apiService = apiService;
        this.state = new r<>();
    }
}
