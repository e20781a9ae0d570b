/*
 * Declares the order-details error emitter. Its handle takes a callback for each named failure,
 * plus default, and each callback receives the ApiError.
 */
package com.obrario.sdk.account.order.error

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiErrorEmitter

interface OrderDetailsErrors : ApiErrorEmitter {
    fun handle(notAuthorizedToRequestOrder: (ApiError) -> Unit, invalidUserType: (ApiError) -> Unit, orderIdIsNullOrEmpty: (ApiError) -> Unit,
               invalidStoreId: (ApiError) -> Unit, notAuthenticated: (ApiError) -> Unit, default: (ApiError) -> Unit)
}
