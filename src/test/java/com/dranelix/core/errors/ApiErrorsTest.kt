package com.dranelix.core.errors

import com.dranelix.api.client.core.exception.ApiException
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

/** The legacy error kind: an ApiException anywhere in the cause chain decides it, anything else is unspecified. */
class ApiErrorsTest {

    @Test
    fun wrappedApiExceptionGivesItsTypeOtherErrorsAreUnspecified() {
        val apiError = ApiException(ApiException.ErrorType.USER_NOT_LOGGED_IN, "signed out")
        assertEquals(ApiException.ErrorType.USER_NOT_LOGGED_IN, ApiErrors.getErrorType(RuntimeException(apiError)))
        assertEquals(ApiException.ErrorType.UNSPECIFIED, ApiErrors.getErrorType(IOException("no connection")))
        assertEquals(ApiException.ErrorType.UNSPECIFIED, ApiErrors.getErrorType(null))
    }
}
