/*
 * Extends SessionErrorEmitter with one handle method that routes each failure of a wish-list
 * update to its own listener.
 */
package com.obrario.sdk.wishlist.error

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.core.SessionExpiredError

/** Errors of adding to or changing a wish list, one listener per error the shop names. */
interface UpdateWishListErrors : SessionErrorEmitter {
    /**
     * Takes thirteen listeners in this order: eleven ApiError cases, sessionExpired with a
     * SessionExpiredError, then unknown; Kotlin callers passing named arguments depend on the
     * exact names, accessSpecifierEmtpy included.
     */
    fun handle(
        wishListNameExists: (ApiError) -> Unit,
        wishListNameEmpty: (ApiError) -> Unit,
        invalidSKUs: (ApiError) -> Unit,
        accessSpecifierEmtpy: (ApiError) -> Unit,
        maxWishListItemsReached: (ApiError) -> Unit,
        sKUsAlreadyExists: (ApiError) -> Unit,
        invalidLastItemFlagValue: (ApiError) -> Unit,
        emptyWishListItemId: (ApiError) -> Unit,
        giftlistItemNotFound: (ApiError) -> Unit,
        invalidIncludeDetails: (ApiError) -> Unit,
        wishListItemsEmpty: (ApiError) -> Unit,
        sessionExpired: (SessionExpiredError) -> Unit,
        unknown: (ApiError) -> Unit)
}
