package app.data.api;

import androidx.lifecycle.LiveData;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import o.a0;
import o.l0;

import q.g0;

/**
 * LiveData that wraps response in a {@link ApiResponse}
 */
public final class CallLiveData extends LiveData {
    public final q.d call;
    public AtomicBoolean started = new AtomicBoolean(false);

    /**
     * @param call from retrofit
     */
    public CallLiveData(q.d call) {
        super();
        this.call = call;
    }

    @Override
    public void f() {
        if (started.compareAndSet(false, true)) {
            call.W(new q.f() {
                @Override
                public void a(q.d call, g0 response) {
                    String errorBody = null;
                    LiveData data = CallLiveData.this;
                    ApiResponse apiResponse;
                    if (response.a()) {
                        // return success response
                        Object body = response.b;
                        apiResponse = body != null && response.a.h != 204 ? new SuccessResponse<>(body) : new EmptyResponse<>();
                    } else {
                        // return error response
                        l0 responseBody = response.c;
                        if (responseBody != null) {
                            p.h_2 source = responseBody.m();
                            try {
                                a0 contentType = responseBody.g();
                                errorBody = source.d0(o.o0.e_2.a(source,
                                        contentType != null ? contentType.a(StandardCharsets.UTF_8) : StandardCharsets.UTF_8));
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    if (source != null) {
                                        l0.a(e, source);
                                    }
                                }
                            }
                            l0.a(null, source);
                        }
                        if (errorBody == null || errorBody.length() == 0) {
                            errorBody = response.a.i;
                        }
                        apiResponse = new ErrorResponse<>(errorBody == null ? "unknown error" : errorBody);
                    }
                    data.h(apiResponse);
                }

                @Override
                public void b(q.d call, Throwable throwable) {
                    String message = throwable.getMessage();
                    CallLiveData.this.h(new ErrorResponse<>(message == null ? "unknown error" : message));
                }
            });
        }
    }
}
