package com.obrario.sdk.user.error.model

import com.obrario.sdk.core.ApiError

/** A sign-in refused after too many wrong passwords; the time to wait before the next try. */
class MaxFailedAttemptsReachedError(statusCode: Int, errorMessage: String, val timeToWait: Long) : ApiError(statusCode, errorMessage)
