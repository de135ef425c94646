/*
 * Fetches the app config for the splash screen and exposes it as state. fetch sets an empty
 * ApiResult, then launches a coroutine in the view model scope that makes the LiveData from
 * apiService.config() a source of state. The first response is mapped to a value or an error and
 * passed to setState, which writes only when it differs from the current result.
 */
package app.ui.splash.viewmodel;

import androidx.lifecycle.LiveData;

import app.data.api.ApiResult;
import app.data.api.ApiResponse;
import app.data.api.ApiService;
import app.data.api.EmptyResponse;
import app.data.api.ErrorResponse;
import app.data.api.SuccessResponse;
import app.data.model.ConfigResponse;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel for handling Config API responses.
 */
public final class SplashViewModel extends ViewModel {

  public final ApiService apiService;
  /**
   * Has no value until fetch runs; it is a mediator so the API's LiveData can feed it.
   */
  public final MediatorLiveData<ApiResult<ConfigResponse>> state;

  /**
   * Launches a Coroutine to fetch the {@link ConfigResponse} through the {@link ApiService}
   * and post the result to {@link #state}.
   */
  public final void fetch() {
    // Setting the empty result first lets observers show a loading state; if the current value
    // already equals it, nothing is written.
    setState(new ApiResult.ApiResultEmpty<>(null, 1));

    @DebugMetadata(c = "dev.pankaj.yacinetv.ui.splash.viewmodel.SplashViewModel$fetch$1", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
    final class FetchCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

      public CoroutineScope scope;

      @Override
      public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        if (completion == null) {
          Intrinsics.checkParameterIsNotNull(completion, "completion");
          throw null;
        }
        FetchCoroutine coroutine = new FetchCoroutine(completion);
        coroutine.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) coroutine;
      }

      @Override
      public final Object invoke(CoroutineScope obj, Continuation<? super Unit> completion) {
        // Each launch builds a fresh instance bound to the completion, then runs the body with
        // Unit as the resume value.
        return ((FetchCoroutine) (Object) create(obj, completion)).invokeSuspend(Unit.INSTANCE);
      }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure, so the body does not run.
            ResultKt.throwOnFailure(result);
            LiveData source = apiService.config();
            // addSource needs the main thread, which the default viewModelScope dispatcher
            // provides, because this launch adds no dispatcher of its own.
            state.addSource(source, new Observer() {
                @Override
                public final void onChanged(Object obj) {
                    ApiResponse response = (ApiResponse) obj;

                    // Removing the source on its first emission makes each fetch deliver one
                    // result; later emissions from the same LiveData are ignored.
                    state.removeSource(source);

                    // A response of any other type leaves state at the empty result set by fetch.
                    if ((response instanceof SuccessResponse)) {
                        setState(new ApiResult.ApiResultValue<>(((SuccessResponse) response).body));
                    } else if ((response instanceof EmptyResponse)) {
                        // An empty response has no body, so it becomes an error with an empty
                        // message.
                        setState(new ApiResult.ApiResultError<>("", null, 2));
                    } else if ((response instanceof ErrorResponse)) {
                        setState(new ApiResult.ApiResultError<>(((ErrorResponse) response).errorMessage,
                                null, 2));
                    }
                }
            });
            return Unit.INSTANCE;
        }

        FetchCoroutine(Continuation completion) {
            super(2, completion);
        }
    }

    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchCoroutine(null));
  }

    /**
     * Updates the current {@link MediatorLiveData} UI state if the new {@link ApiResult} object is not equal to the old one.
     *
     * @param state the new {@link ApiResult} object to be delivered to the LiveData's observers
     */
    public final void setState(final ApiResult<ConfigResponse> state) {
        // areEqual compares with equals and handles null, so a repeated equal result does not
        // notify observers again.
        if (!Intrinsics.areEqual((ApiResult<ConfigResponse>) this.state.getValue(), state)) {
            this.state.setValue(state);
        }
    }

    public SplashViewModel(final ApiService apiService) {
        if (apiService == null) {
            Intrinsics.checkParameterIsNotNull(apiService, "apiService");
            throw null;
        }

        this.apiService = apiService;
        this.state = new MediatorLiveData<>();
    }
}
