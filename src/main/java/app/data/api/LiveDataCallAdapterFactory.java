/*
 * Lets Retrofit return LiveData<ApiResponse<X>> from service methods. It checks the declared
 * return type and builds an adapter whose response type is the inner X, so the converter parses
 * the body as X.
 */
package app.data.api;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // find LiveData<*> object type
        if (!Objects.equals(getRawType(returnType), LiveData.class)) {
            // Returning null tells Retrofit that this factory does not handle the type, so other
            // registered adapters are tried.
            return null;
        }

        // find ApiResponse<*> object type
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (!Objects.equals(getRawType(observableType), ApiResponse.class)) {
            throw new IllegalArgumentException("type must be a resource");
        }
        // A raw ApiResponse with no type argument is rejected, because the body type could not be
        // found.
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }

        // return an adapter for the body type
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
        // For LiveData<ApiResponse<ConfigResponse>>, bodyType is ConfigResponse.
        return new LiveDataCallAdapter<>(bodyType);
    }
}
