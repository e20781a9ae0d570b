package com.obrario.wcs.account.address

import com.google.gson.Gson
import com.obrario.sdk.account.address.error.model.AddressApiError
import com.obrario.sdk.account.address.error.model.AddressValidationError
import com.obrario.sdk.account.address.error.model.AddressValidationErrors
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiRawError
import com.obrario.wcs.main.error.InternalApiErrors

/**
 * Sorts a failed address call (add or update) into the kinds its listeners take: a body with no
 * error entries (its HTTP status), one that can't be read, several field errors, one keyed error,
 * or one entry without a key.
 */
internal object AddressErrorRouting {

    private val gson = Gson()

    fun route(rawError: ApiRawError, noKey: (ApiError) -> Unit, unreadable: (Throwable) -> Unit, status: (Int) -> Unit,
              keyed: (AddressApiError) -> Unit, fields: (AddressValidationErrors) -> Unit) {
        val entries = try {
            if (rawError.errorBody.isBlank()) emptyList() else gson.fromJson(rawError.errorBody, InternalApiErrors::class.java)?.errors.orEmpty()
        } catch (e: Exception) {
            unreadable(e)
            return
        }
        when {
            entries.isEmpty() -> status(rawError.statusCode)
            entries.size > 1 -> fields(AddressValidationErrors(entries.map { AddressValidationError(it.errorMessage.orEmpty()) }))
            entries[0].errorKey != null -> keyed(AddressApiError(rawError.statusCode, entries[0].errorMessage.orEmpty(), entries[0].errorKey))
            else -> noKey(ApiError(rawError.statusCode, entries[0].errorMessage.orEmpty()))
        }
    }
}
