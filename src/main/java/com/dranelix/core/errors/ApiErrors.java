package com.dranelix.core.errors;

import com.dranelix.api.client.core.exception.ApiException;

/** The kind of an API failure as the legacy observables and presenters read it. */
public final class ApiErrors {

    private ApiErrors() {
    }

    /** The type of the first ApiException in the error's cause chain; any other error is UNSPECIFIED. */
    public static ApiException.ErrorType getErrorType(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t instanceof ApiException) {
                return ((ApiException) t).getErrorType();
            }
        }
        return ApiException.ErrorType.UNSPECIFIED;
    }
}
