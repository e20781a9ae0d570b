package com.obrario.sdk.wallet.errors.model

/** The card details the payment service refused: one [FieldError] per field at fault. */
data class AddCardError(val message: String = "", val errors: List<FieldError> = emptyList())
