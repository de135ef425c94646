package app.data.api;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Adapter to wrap call to LiveData
 */
public final class LiveDataCallAdapter<R> implements CallAdapter<R, Object> {
    /**
     * This is the body type handed to the converter, not the LiveData type.
     */
    public final Type responseType;

    /**
     * @param responseType type of the response
     */
    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(Call<R> call) {
        // Each call gets a new LiveData, which enqueues on its first activation.
        return new CallLiveData(call);
    }
}
