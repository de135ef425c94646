package app.data.api;

public abstract class ApiResult<T> {
    public final T data;

    public ApiResult(Object value, String message, int defaults) {
        // the first bit marks a defaulted value
        Object initial = (defaults & 1) != 0 ? null : value;
        data = (T) initial;
    }

    public ApiResult(Object value, String message, n.p.c.e_2 marker) {
        data = (T) value;
    }

    public static final class ApiResultValue<T> extends ApiResult<T> {
        public ApiResultValue(T value) {
            super(value, null, 2);
        }
    }

    public static final class ApiResultEmpty<T> extends ApiResult<T> {
        public ApiResultEmpty(Object value, int defaults) {
            super(null, null, 2);
        }
    }

    public static final class ApiResultError<T> extends ApiResult<T> {
        public ApiResultError(String message, Object value, int defaults) {
            super(null, message, null);
        }
    }
}
