package app.data.api;

/**
 * Common class used by API responses.
 *
 * @param <T> the type of the response object
 */
public abstract class ApiResponse<T> {
    /**
     * Subclasses call this form with null. The argument is ignored, so it behaves like the no-arg
     * form.
     */
    public ApiResponse(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public ApiResponse() {}
}
