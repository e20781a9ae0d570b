package com.dranelix.api.client.core.exception;

/**
 * A call to the shop's API that gave no usable answer, with the kind of failure.
 */
public class ApiException extends RuntimeException {

    public enum ErrorType {
        /** Any failure without a kind of its own, e.g. no connection. */
        UNSPECIFIED,
        /** The call needs a signed-in user. */
        USER_NOT_LOGGED_IN,
        /** The answer could not be read. */
        INVALID_JSON,
        /** The server answered with an error status. */
        UNHANDLED_API_ERROR,
        /** The server answered with no body. */
        NULL_RESPONSE
    }

    private final ErrorType type;

    public ApiException(ErrorType type, String message) {
        super(message);
        this.type = type;
    }

    public ApiException(ErrorType type, String message, Throwable cause) {
        super(message, cause);
        this.type = type;
    }

    public ErrorType getType() {
        return type;
    }

    public ErrorType getErrorType() {
        return type;
    }
}
