/*
 * Declares the order-history error emitter. Its handle takes callbacks for a bad date, page number
 * or page size, for missing authentication, and a default.
 */
package com.obrario.sdk.account.order.error

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiErrorEmitter

interface OrderHistoryErrors : ApiErrorEmitter {
    fun handle(invalidDate: (ApiError) -> Unit, invalidPageNumber: (ApiError) -> Unit, invalidPageSize: (ApiError) -> Unit,
               notAuthenticated: (ApiError) -> Unit, default: (ApiError) -> Unit)
}
