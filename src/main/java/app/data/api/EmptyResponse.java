package app.data.api;

/**
 * Empty response for {@link ApiResponse}
 */
public final class EmptyResponse<T> extends ApiResponse<T> {
    /**
     * Carries no body. Used for a null body or an HTTP 204.
     */
    public EmptyResponse() {
        super(null);
    }
}
