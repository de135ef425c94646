/*
 * Loads categories and channels from ApiService and exposes each as a MediatorLiveData of
 * ApiResult. Each load first posts an ApiResultEmpty, then launches a coroutine on the view-model
 * scope that subscribes to the LiveData returned by the service. The first ApiResponse is turned
 * into a value or error result, and the subscription is removed. Channel loads also remember their
 * source, so a newer request detaches an older one still pending; category loads keep no such
 * reference. postResult drops results equal to the current value.
 */
package app.ui.livetv.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;

import app.data.api.ApiResponse;
import app.data.api.ApiResult;
import app.data.api.ApiService;
import app.data.api.EmptyResponse;
import app.data.api.ErrorResponse;
import app.data.api.SuccessResponse;
import app.data.model.CategoriesResponse;
import app.data.model.ChannelsResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LiveTvViewModel extends ViewModel {
    public final ApiService apiService;
    /**
     * Observers see ApiResultEmpty and then at most one value or error for each loadCategories
     * call.
     */
    public final MediatorLiveData<ApiResult<CategoriesResponse>> categoriesLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<ApiResult<ChannelsResponse>> channelsLiveData = new MediatorLiveData<>();
    // The latest channels request; an earlier one still pending is dropped when a new one starts.
    private LiveData<?> channelsSource;

    /**
     * Uses setValue, so it must run on the main thread. Intrinsics.areEqual compares with
     * ApiResult.equals and handles null, so repeating an equal result does not notify observers
     * again.
     */
    public final <T> void postResult(ApiResult<T> result, MediatorLiveData<ApiResult<T>> liveData) {
        if (!Intrinsics.areEqual(liveData.getValue(), result)) {
            liveData.setValue(result);
        }
    }

    public final void loadCategories() {
        // Posted synchronously before the launch, so observers see ApiResultEmpty even before the
        // coroutine body runs.
        postResult(new ApiResult.ApiResultEmpty<>(null, 1), this.categoriesLiveData);
        // Coroutine body for loadCategories. create builds a fresh instance bound to the scope,
        // invoke runs it, and invokeSuspend never suspends because the service returns LiveData at
        // once.
        @DebugMetadata(c = "dev.pankaj.yacinetv.ui.livetv.viewmodel.LiveTvViewModel$loadCategories$1", f = "LiveTvViewModel.kt", l = {}, m = "invokeSuspend")
        final class LoadCategoriesLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public CoroutineScope scope;

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                if (completion == null) {
                    Intrinsics.checkParameterIsNotNull(completion, "completion");
                    throw null;
                }
                LoadCategoriesLambda lambda = new LoadCategoriesLambda(completion);
                lambda.scope = (CoroutineScope) value;
                return (Continuation<Unit>) (Continuation) lambda;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows a failure passed in on resumption; with the Unit that invoke passes, it
                // does nothing.
                ResultKt.throwOnFailure(result);
                // A new source is created on every call. An earlier categories source that has not
                // yet emitted stays attached, so two calls can each post a result.
                LiveData source = LiveTvViewModel.this.apiService.categories();
                LiveTvViewModel.this.categoriesLiveData.addSource(source, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        ApiResponse response = (ApiResponse) value;
                        // only the first response is handled
                        LiveTvViewModel.this.categoriesLiveData.removeSource(source);
                        // A response matching none of the three types, including null, posts
                        // nothing after its source is removed, so the categories stay at
                        // ApiResultEmpty.
                        if (response instanceof SuccessResponse) {
                            LiveTvViewModel.this.postResult(new ApiResult.ApiResultValue<>(((SuccessResponse) response).body), LiveTvViewModel.this.categoriesLiveData);
                        } else if (response instanceof EmptyResponse) {
                            // An empty response is reported as an error with an empty message, not
                            // as a value.
                            LiveTvViewModel.this.postResult(new ApiResult.ApiResultError<>("", null, 2), LiveTvViewModel.this.categoriesLiveData);
                        } else if (response instanceof ErrorResponse) {
                            // The server's errorMessage is carried into the error result
                            // unchanged.
                            LiveTvViewModel.this.postResult(new ApiResult.ApiResultError<>(((ErrorResponse) response).errorMessage, null, 2), LiveTvViewModel.this.categoriesLiveData);
                        }
                    }
                });
                return Unit.INSTANCE;
            }

            public LoadCategoriesLambda(Continuation completion) {
                // Arity 2 matches Function2, which takes the scope and the continuation.
                super(2, completion);
            }

            @Override
            public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
                // Every invoke builds a new instance through create, so the object passed to
                // launch serves only as a template.
                return ((LoadCategoriesLambda) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // viewModelScope cancels the coroutine when the view model is cleared.
        // EmptyCoroutineContext keeps the scope's main-thread dispatcher, which addSource and
        // setValue need, and DEFAULT starts the coroutine at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCategoriesLambda(null));
    }

    public final void loadChannels(String catId) {
        // A null catId is rejected with a NullPointerException that names catID, before anything
        // is posted.
        if (catId != null) {
            // Resets channelsLiveData to ApiResultEmpty at once, even while an earlier category's
            // request is still pending.
            postResult(new ApiResult.ApiResultEmpty<>(null, 1), this.channelsLiveData);
            // Same structure as the categories body, plus tracking of the current channels source.
            @DebugMetadata(c = "dev.pankaj.yacinetv.ui.livetv.viewmodel.LiveTvViewModel$loadChannels$1", f = "LiveTvViewModel.kt", l = {}, m = "invokeSuspend")
            final class LoadChannelsLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                public CoroutineScope scope;

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    if (completion == null) {
                        Intrinsics.checkParameterIsNotNull(completion, "completion");
                        throw null;
                    }
                    LoadChannelsLambda lambda = new LoadChannelsLambda(completion);
                    lambda.scope = (CoroutineScope) value;
                    return (Continuation<Unit>) (Continuation) lambda;
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    LiveData source = LiveTvViewModel.this.apiService.channelsByCategory(catId);
                    // Example: loadChannels("1") followed by loadChannels("2") before the first
                    // responds. The second run detaches the "1" source here, so only category 2's
                    // channels reach observers.
                    LiveTvViewModel.this.channelsLiveData.removeSource(LiveTvViewModel.this.channelsSource);
                    // Remembered so that the next call can detach it.
                    LiveTvViewModel.this.channelsSource = source;
                    LiveTvViewModel.this.channelsLiveData.addSource(source, new Observer() {
                        @Override
                        public void onChanged(Object value) {
                            ApiResponse response = (ApiResponse) value;
                            // only the first response is handled
                            LiveTvViewModel.this.channelsLiveData.removeSource(source);
                            // Maps responses the same way as the categories load; any other type,
                            // or null, leaves channelsLiveData at ApiResultEmpty.
                            if (response instanceof SuccessResponse) {
                                LiveTvViewModel.this.postResult(new ApiResult.ApiResultValue<>(((SuccessResponse) response).body), LiveTvViewModel.this.channelsLiveData);
                            } else if (response instanceof EmptyResponse) {
                                LiveTvViewModel.this.postResult(new ApiResult.ApiResultError<>("", null, 2), LiveTvViewModel.this.channelsLiveData);
                            } else if (response instanceof ErrorResponse) {
                                LiveTvViewModel.this.postResult(new ApiResult.ApiResultError<>(((ErrorResponse) response).errorMessage, null, 2), LiveTvViewModel.this.channelsLiveData);
                            }
                        }
                    });
                    return Unit.INSTANCE;
                }

                public LoadChannelsLambda(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
                    return ((LoadChannelsLambda) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            // Each call launches its own coroutine, and the removeSource step above decides which
            // source stays attached.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadChannelsLambda(null));
            return;
        }
        Intrinsics.checkParameterIsNotNull(catId, "catID");
        throw null;
    }

    /**
     * A null ApiService throws at construction, so apiService is never null afterwards.
     */
    public LiveTvViewModel(ApiService apiService2) {
        if (apiService2 != null) {
            this.apiService = apiService2;
        } else {
            Intrinsics.checkParameterIsNotNull(apiService2, "apiService");
            throw null;
        }
    }
}
