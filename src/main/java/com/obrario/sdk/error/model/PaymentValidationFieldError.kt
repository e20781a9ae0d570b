package com.obrario.sdk.error.model

import java.io.Serializable

/** A payment field the payment provider refused, and why. */
data class PaymentValidationFieldError(val field: String? = null, val errorKey: String? = null, val errorMessage: String? = null) : Serializable
