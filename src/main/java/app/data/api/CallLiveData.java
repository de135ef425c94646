/*
 * Turns one Retrofit call into LiveData: the request starts when the first observer becomes
 * active, and its outcome is posted once as a success, empty or error response. HTTP errors and
 * network failures both become an ErrorResponse that carries a message.
 */
package app.data.api;

import androidx.lifecycle.LiveData;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * LiveData that wraps response in a {@link ApiResponse}
 */
public final class CallLiveData extends LiveData {
    public final Call call;
    /**
     * Guards against enqueueing twice, since onActive runs again each time observers come back
     * after all have left.
     */
    public AtomicBoolean started = new AtomicBoolean(false);

    /**
     * @param call from retrofit
     */
    public CallLiveData(Call call) {
        super();
        this.call = call;
    }

    @Override
    protected void onActive() {
        // Only the first activation starts the request, so a later observer sees the value already
        // posted and no second request is made.
        if (started.compareAndSet(false, true)) {
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    String errorBody = null;
                    LiveData data = CallLiveData.this;
                    ApiResponse apiResponse;
                    if (response.isSuccessful()) {
                        // return success response
                        Object body = response.body();
                        // A 204 status or a missing body is reported as empty, even when the
                        // status counts as successful.
                        apiResponse = body != null && response.code() != HttpURLConnection.HTTP_NO_CONTENT ? new SuccessResponse<>(body) : new EmptyResponse<>();
                    } else {
                        // return error response
                        ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            try {
                                errorBody = responseBody.string();
                            } catch (IOException e) {
                                // unreadable body: the status message below stands in for it
                            }
                        }
                        // An empty error body falls back to the HTTP status message, and "unknown
                        // error" covers the case where both are missing.
                        if (errorBody == null || errorBody.length() == 0) {
                            errorBody = response.message();
                        }
                        apiResponse = new ErrorResponse<>(errorBody == null ? "unknown error" : errorBody);
                    }
                    // postValue is used because it may be called from any thread.
                    CallLiveData.this.postValue(apiResponse);
                }

                @Override
                public void onFailure(Call call, Throwable throwable) {
                    String message = throwable.getMessage();
                    CallLiveData.this.postValue(new ErrorResponse<>(message == null ? "unknown error" : message));
                }
            });
        }
    }
}
