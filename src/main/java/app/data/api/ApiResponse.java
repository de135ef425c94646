package app.data.api;

/**
 * Common class used by API responses.
 *
 * @param <T> the type of the response object
 */
public abstract class ApiResponse<T> {
    public ApiResponse(n.p.c.e_2 marker) {}

    public ApiResponse() {}
}
