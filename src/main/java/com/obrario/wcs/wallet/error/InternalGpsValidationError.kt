/*
 * One validation failure, naming the affected field and its message; both required.
 */
package com.obrario.wcs.wallet.error

data class InternalGpsValidationError(
        val field: String,
        val message: String)
