package com.obrario.sdk.user.error.model

import com.obrario.sdk.core.ApiError

/** A sign-in refused for a wrong e-mail or password; the guesses left before the account locks. */
class InvalidPasswordError(statusCode: Int, errorMessage: String, val remainingPasswordGuesses: Int) : ApiError(statusCode, errorMessage)
