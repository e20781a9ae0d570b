package com.obrario.sdk.core

/**
 * The back end asks for a solved captcha before it accepts the request.
 */
class NaptchaRequiredError(statusCode: Int, errorMessage: String) : ApiError(statusCode, errorMessage)
