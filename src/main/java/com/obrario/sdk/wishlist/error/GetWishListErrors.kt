/*
 * Error type used by GetAllWishListsItemsRequest and GetClosetWishListRequest; handle takes six
 * listeners, sessionExpired receiving a SessionExpiredError and the others an ApiError.
 */
package com.obrario.sdk.wishlist.error

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.core.SessionExpiredError

interface GetWishListErrors : SessionErrorEmitter {
    fun handle(invalidSortPreference: (ApiError) -> Unit, invalidBannedProductsFlag: (ApiError) -> Unit,
               invalidAvailabilityPreference: (ApiError) -> Unit, accessUnauthorized: (ApiError) -> Unit,
               sessionExpired: (SessionExpiredError) -> Unit, unknownError: (ApiError) -> Unit)
}
