/*
 * Error type for wish-list creation; handle takes one listener per case, session expiry getting a
 * SessionExpiredError and every other case an ApiError.
 */
package com.obrario.sdk.wishlist.error

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.core.SessionExpiredError

interface CreateWishListErrors : SessionErrorEmitter {
    fun handle(maxWishListsReached: (ApiError) -> Unit, wishListNameExists: (ApiError) -> Unit,
               sessionExpired: (SessionExpiredError) -> Unit, unknown: (ApiError) -> Unit)
}
