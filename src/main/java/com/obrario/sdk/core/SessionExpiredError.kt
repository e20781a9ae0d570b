package com.obrario.sdk.core

/**
 * The user's session is no longer valid on the back end (the session store has been reset).
 */
class SessionExpiredError(statusCode: Int, errorMessage: String) : ApiError(statusCode, errorMessage)
