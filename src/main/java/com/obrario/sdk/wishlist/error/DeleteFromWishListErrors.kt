/*
 * Error type for removing a wish-list item; handle takes seven listeners, each given an ApiError
 * except sessionExpired, which gets a SessionExpiredError.
 */
package com.obrario.sdk.wishlist.error

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.core.SessionExpiredError

interface DeleteFromWishListErrors : SessionErrorEmitter {
    fun handle(giftlistItemNotFound: (ApiError) -> Unit, wishListItemIdEmpty: (ApiError) -> Unit,
               primaryWishListCannotBeRemoved: (ApiError) -> Unit, wishListPrimaryNotExists: (ApiError) -> Unit,
               invalidIncludeDetails: (ApiError) -> Unit, sessionExpired: (SessionExpiredError) -> Unit, unknown: (ApiError) -> Unit)
}
