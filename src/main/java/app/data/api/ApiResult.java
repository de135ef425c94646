/*
 * Holds an optional data value and an optional message, with one nested subclass each for a value,
 * for no value and for an error message.
 */
package app.data.api;

public abstract class ApiResult<T> {
    public final T data;
    public final String message;

    /**
     * Bit 1 of defaults drops the value: defaults 2 gives 2 & 1 = 0, so the value is kept, while 3
     * gives 1, so data becomes null.
     */
    public ApiResult(Object value, String message, int defaults) {
        // the first bit marks a defaulted value
        Object initial = (defaults & 1) != 0 ? null : value;
        data = (T) initial;
        this.message = message;
    }

    public ApiResult(Object value, String message, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        data = (T) value;
        this.message = message;
    }

    public static final class ApiResultValue<T> extends ApiResult<T> {
        public ApiResultValue(Object value) {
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
            // A null third argument cannot be an int, so this call uses the marker constructor and
            // stores data as null next to the message.
            super(null, message, null);
        }
    }
}
