package app.data.api;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import q.i0;
import q.m0;

public final class LiveDataCallAdapterFactory extends q.e_2.a {
    @Override
    public q.e_2<?, ?> a(Type returnType, Annotation[] annotations, i0 retrofit) {
        // find LiveData<*> object type
        if (!Objects.equals(m0.f(returnType), LiveData.class)) {
            return null;
        }

        // find ApiResponse<*> object type
        Type observableType = m0.e(0, (ParameterizedType) returnType);
        if (!Objects.equals(m0.f(observableType), ApiResponse.class)) {
            throw new IllegalArgumentException("type must be a resource");
        }
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }

        // return an adapter for the body type
        Type bodyType = m0.e(0, (ParameterizedType) observableType);
        return new LiveDataCallAdapter<>(bodyType);
    }
}
