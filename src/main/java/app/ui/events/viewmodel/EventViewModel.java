package app.ui.events.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.data.api.ApiResponse;
import app.data.api.ApiResult;
import app.data.api.ApiService;
import app.data.api.EmptyResponse;
import app.data.api.ErrorResponse;
import app.data.api.SuccessResponse;
import app.data.model.EventsResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes the live events request as an ApiResult stream: an empty (loading) result, then one
 * success or error, as LiveTvViewModel does for categories.
 */
public final class EventViewModel extends ViewModel {
    public final ApiService apiService;
    public final MediatorLiveData<ApiResult<EventsResponse>> eventResponse = new MediatorLiveData<>();

    public EventViewModel(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.apiService = apiService;
    }

    /** Skips posting when the new result equals the current value. */
    public final void postResult(ApiResult<EventsResponse> result) {
        // Compares with equals, so an equal result, such as a second loading result, notifies no
        // observer. setValue must run on the main thread.
        if (!Intrinsics.areEqual(eventResponse.getValue(), result)) {
            eventResponse.setValue(result);
        }
    }

    public final void fetchEvents() {
        postResult(new ApiResult.ApiResultEmpty<>(null, 1));
        final LiveData<ApiResponse<EventsResponse>> source = apiService.events();
        // addSource must also run on the main thread, so fetchEvents has to be called there.
        eventResponse.addSource(source, response -> {
            // only the first response is handled
            eventResponse.removeSource(source);
            // Any other response type posts nothing, and the loading result stays in place.
            if (response instanceof SuccessResponse) {
                postResult(new ApiResult.ApiResultValue<>(((SuccessResponse<EventsResponse>) response).body));
            } else if (response instanceof EmptyResponse) {
                // An empty response is reported as an error with an empty message.
                postResult(new ApiResult.ApiResultError<>("", null, 2));
            } else if (response instanceof ErrorResponse) {
                postResult(new ApiResult.ApiResultError<>(((ErrorResponse<EventsResponse>) response).errorMessage, null, 2));
            }
        });
    }
}
