/*
 * Error holding a message plus per-field validation errors, both defaulting empty.
 */
package com.obrario.wcs.wallet.error

data class InternalGpsError(
        val message: String = "",
        val validationErrors: List<InternalGpsValidationError> = emptyList())
