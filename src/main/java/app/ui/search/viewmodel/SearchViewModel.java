package app.ui.search.viewmodel;

import androidx.lifecycle.LiveData;

import app.data.api.ApiResult;
import app.data.api.ApiResponse;
import app.data.api.ApiService;
import app.data.api.EmptyResponse;
import app.data.api.ErrorResponse;
import app.data.api.SuccessResponse;
import app.data.model.ChannelsResponse;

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
 * ViewModel for handling Search API responses.
 */
public final class SearchViewModel extends ViewModel {

  public final ApiService apiService;
  public final MediatorLiveData<ApiResult<ChannelsResponse>> searchResults;
  // The latest search request; an earlier one still pending is dropped when a new one starts.
  private LiveData<?> searchSource;

  /**
   * Launches a Coroutine that searches channels through the {@link ApiService}
   * and posts the result to {@link #searchResults}.
   *
   * @param query the text to search for
   */
  public final void search(final String query) {
    // A null query is rejected before any state changes.
    if ( query == null) {
      Intrinsics.checkParameterIsNotNull(query, "query");
      throw null;
    }

    // Observers get an empty result before the new request starts, so the previous results are not
    // shown as if they answered this query.
    ApiResult.ApiResultEmpty empty = new ApiResult.ApiResultEmpty<>(null, 1);
    MediatorLiveData<ApiResult<ChannelsResponse>> liveData = this.searchResults;
    // Skips setValue when the value is already empty, so back-to-back searches do not notify
    // observers twice.
    if (!Intrinsics.areEqual(liveData.getValue(), empty)) {
      liveData.setValue(empty);
    }

    // Captures query and this view model; create() makes a fresh instance bound to the launching
    // scope.
    @DebugMetadata(c = "dev.pankaj.yacinetv.ui.search.viewmodel.SearchViewModel$search$1", f = "SearchViewModel.kt", l = {}, m = "invokeSuspend")
    final class SearchQueryCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

      public CoroutineScope scope;

      @Override
      public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        if (completion == null) {
          Intrinsics.checkParameterIsNotNull(completion, "completion");
          throw null;
        }
        SearchQueryCoroutine coroutine = new SearchQueryCoroutine(completion);
        coroutine.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) coroutine;
      }

      @Override
      public final Object invoke(CoroutineScope obj, Continuation<? super Unit> completion) {
        return ((SearchQueryCoroutine) (Object) create(obj, completion)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // Only the newest request stays attached: dropping the previous source means a slow
        // earlier response can no longer overwrite a newer result.
        LiveData source = apiService.search(query);
        searchResults.removeSource(searchSource);
        searchSource = source;
        searchResults.addSource(source, new Observer() {
          @Override
          public final void onChanged(Object obj) {
            ApiResponse response = (ApiResponse) obj;

            // Detaches after the first response, so each request delivers at most one result.
            searchResults.removeSource(source);

            // An empty response becomes an error with an empty message. Any other response type is
            // ignored and leaves the empty state in place.
            if ((response instanceof SuccessResponse)) {
              updateIfChanged(SearchViewModel.this, new ApiResult.ApiResultValue<>(((SuccessResponse) response).body), searchResults);
            } else if ((response instanceof EmptyResponse)) {
              updateIfChanged(SearchViewModel.this, new ApiResult.ApiResultError<>("", null, 2), searchResults);
            } else if ((response instanceof ErrorResponse)) {
              updateIfChanged(SearchViewModel.this, new ApiResult.ApiResultError<>(((ErrorResponse) response).errorMessage, null, 2), searchResults);
            }
          }
        });

        return Unit.INSTANCE;
      }

      SearchQueryCoroutine(final Continuation completion) {
        super(2, completion);
      }
    }

    // viewModelScope dispatches on the main thread, where addSource, removeSource and setValue
    // must be called.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchQueryCoroutine(null));
  }

  /**
   * Updates the given {@link MediatorLiveData} UI state
   * if the new {@link ApiResult} object is not equal to the old one.
   *
   * @param viewModel the owning view model
   * @param state the new {@link ApiResult} object to be delivered to the LiveData's observers
   * @param liveData the actual LiveData to set the latest state
   */
  public static final void updateIfChanged(final SearchViewModel viewModel, final ApiResult state, final MediatorLiveData liveData) {
    // viewModel is only null-checked; the update itself touches only liveData.
    if (viewModel == null) {
      throw null;
    }
    // Equal results are not re-posted, so observers are not notified again for an unchanged state.
    if (!Intrinsics.areEqual(liveData.getValue(), state)) {
      liveData.setValue(state);
    }
  }

  public SearchViewModel(final ApiService apiService) {
    if (apiService == null) {
      Intrinsics.checkParameterIsNotNull(apiService, "apiService");
      throw null;
    }

    this.apiService = apiService;
    this.searchResults = new MediatorLiveData<>();
  }
}
