package com.obrario.sdk.error.model

import com.obrario.sdk.core.ApiError

/** A checkout refused because payment fields are invalid; [errors] names each field. */
class PaymentValidationError(statusCode: Int, errorMessage: String, errorKey: String?, val errors: List<PaymentValidationFieldError>) :
    ApiError(statusCode, errorMessage, errorKey)
