/*
 * Wraps the parsed body of a successful call, with equality and hash based only on that body.
 */
package app.data.api;

import java.util.Objects;

/**
 * Success response for {@link ApiResponse}
 */
public final class SuccessResponse<T> extends ApiResponse<T> {
    public final T body;

    public SuccessResponse(T body) {
        super(null);
        this.body = body;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SuccessResponse)) return false;

        SuccessResponse<?> response = (SuccessResponse<?>) other;
        // Bodies are compared with their own equals, so two calls that return equal models give
        // equal responses.
        return Objects.equals(body, response.body);
    }

    @Override
    public int hashCode() {
        T body = this.body;
        // A null body hashes to 0, which stays consistent with equals.
        return body != null ? body.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ApiSuccessResponse(body=" + body + ")";
    }
}
