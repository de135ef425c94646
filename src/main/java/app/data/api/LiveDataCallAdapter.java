package app.data.api;

import java.lang.reflect.Type;

/**
 * Adapter to wrap call to LiveData
 */
public final class LiveDataCallAdapter<R> implements q.e_2 {
    public final Type responseType;

    /**
     * @param responseType type of the response
     */
    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type a() {
        return responseType;
    }

    @Override
    public Object b(q.d call) {
        return new CallLiveData(call);
    }
}
