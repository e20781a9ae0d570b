package com.obrario.sdk.account.address.error.model

import com.obrario.sdk.core.ApiError

/** An address refused with an error key of the shop's (e.g. a PO box it does not deliver to): its message and status. */
class AddressApiError(statusCode: Int, errorMessage: String, errorKey: String?) : ApiError(statusCode, errorMessage, errorKey) {
    val developerMessage: String get() = errorMessage
    val errorCode: Int get() = statusCode
}
