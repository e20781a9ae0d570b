/*
 * Maps raw order errors for both the history and the details handlers. Each handle form builds a
 * table from error key to listener. Route then picks one listener per error, checking 401 first,
 * then the table, then default.
 */
package com.obrario.wcs.account.order

import com.obrario.sdk.account.order.error.OrderDetailsErrors
import com.obrario.sdk.account.order.error.OrderHistoryErrors
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.wcs.main.error.InternalApiErrorMapping

/**
 * Order errors: an expired or missing session (401) is notAuthenticated, a known error key goes to
 * its listener, anything else to default.
 */
internal class OrderErrors(private val raw: ApiRawErrorEmitter) : OrderHistoryErrors, OrderDetailsErrors {

    override fun handle(invalidDate: (ApiError) -> Unit, invalidPageNumber: (ApiError) -> Unit, invalidPageSize: (ApiError) -> Unit,
                        notAuthenticated: (ApiError) -> Unit, default: (ApiError) -> Unit) =
        route(mapOf("ERR_INVALID_DATE" to invalidDate, "ERR_INVALID_PAGE_NUMBER" to invalidPageNumber, "ERR_INVALID_PAGE_SIZE" to invalidPageSize),
            notAuthenticated, default)

    override fun handle(notAuthorizedToRequestOrder: (ApiError) -> Unit, invalidUserType: (ApiError) -> Unit, orderIdIsNullOrEmpty: (ApiError) -> Unit,
                        invalidStoreId: (ApiError) -> Unit, notAuthenticated: (ApiError) -> Unit, default: (ApiError) -> Unit) =
        route(mapOf("ERR_NOT_AUTHORIZED_TO_REQUEST_ORDER" to notAuthorizedToRequestOrder, "ERR_INVALID_USER_TYPE" to invalidUserType,
            "ERR_ORDER_ID_NULL_OR_EMPTY" to orderIdIsNullOrEmpty, "ERR_INVALID_STORE_ID" to invalidStoreId), notAuthenticated, default)

    private fun route(byKey: Map<String, (ApiError) -> Unit>, notAuthenticated: (ApiError) -> Unit, default: (ApiError) -> Unit) {
        // If mapping the raw error throws, the key is null and the error keeps only the status
        // with an empty message, so it falls to notAuthenticated or default.
        val (key, error) = try {
            InternalApiErrorMapping.map(raw.rawError).let { it.first.errorKey to it.second }
        } catch (e: Exception) {
            null to ApiError(raw.rawError.statusCode, "")
        }
        when {
            // Status comes before key, so a 401 carrying ERR_INVALID_DATE still reaches
            // notAuthenticated.
            error.statusCode == NOT_AUTHENTICATED -> notAuthenticated(error)
            // A null or unknown key finds no entry; a hit implies a non-null key, so the non-null
            // assertion holds.
            byKey[key] != null -> byKey.getValue(key!!)(error)
            else -> default(error)
        }
    }

    private companion object {
        const val NOT_AUTHENTICATED = 401
    }
}
