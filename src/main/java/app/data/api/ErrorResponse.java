/*
 * Carries the error message of a failed call, with equality and hash based only on that message.
 */
package app.data.api;

import java.util.Objects;

/**
 * Error response for {@link ApiResponse}
 */
public final class ErrorResponse<T> extends ApiResponse<T> {
    public final String errorMessage;

    /**
     * @param errorMessage error message
     */
    public ErrorResponse(String errorMessage) {
        super(null);
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean equals(Object other) {
        // Two instances with the same message are equal, so repeated identical errors compare
        // equal.
        if (this == other) return true;
        if (!(other instanceof ErrorResponse)) return false;

        ErrorResponse<?> response = (ErrorResponse<?>) other;
        return Objects.equals(errorMessage, response.errorMessage);
    }

    @Override
    public int hashCode() {
        String errorMessage = this.errorMessage;
        // A null message hashes to 0, matching equals, which treats two null messages as equal.
        return errorMessage != null ? errorMessage.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ApiErrorResponse(errorMessage=" + errorMessage + ")";
    }
}
