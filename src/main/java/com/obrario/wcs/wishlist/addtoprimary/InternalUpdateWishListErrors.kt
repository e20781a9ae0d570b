/*
 * Adapts InternalUpdatePrimaryWishListErrors to the UpdateWishListErrors type by holding one and
 * forwarding both handle overloads to it unchanged. The raw error emitter and session store go
 * straight into that delegate, so all the key matching lives there.
 */
package com.obrario.wcs.wishlist.addtoprimary

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.UpdateWishListErrors

/** Errors of adding to or changing a wish list: the same keys and listeners as the primary list's update errors. */
class InternalUpdateWishListErrors(apiRawErrorEmitter: ApiRawErrorEmitter, sessionStore: SessionStore) : UpdateWishListErrors {

    /**
     * Built once per instance from the constructor arguments. Any change to which key reaches
     * which callback belongs in that class, not here.
     */
    private val errors = InternalUpdatePrimaryWishListErrors(apiRawErrorEmitter, sessionStore)

    /**
     * Forwards the two-listener form. The wrapped object decides which error goes to which
     * listener.
     */
    override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) = errors.handle(listener, sessionListener)

    /**
     * Forwards all thirteen callbacks in the same order. Every one except sessionExpired takes an
     * ApiError, so swapping two arguments here would still compile but would send errors to the
     * wrong callback.
     */
    override fun handle(wishListNameExists: (ApiError) -> Unit, wishListNameEmpty: (ApiError) -> Unit, invalidSKUs: (ApiError) -> Unit,
                        accessSpecifierEmtpy: (ApiError) -> Unit, maxWishListItemsReached: (ApiError) -> Unit, sKUsAlreadyExists: (ApiError) -> Unit,
                        invalidLastItemFlagValue: (ApiError) -> Unit, emptyWishListItemId: (ApiError) -> Unit, giftlistItemNotFound: (ApiError) -> Unit,
                        invalidIncludeDetails: (ApiError) -> Unit, wishListItemsEmpty: (ApiError) -> Unit, sessionExpired: (SessionExpiredError) -> Unit,
                        unknown: (ApiError) -> Unit) =
        errors.handle(wishListNameExists, wishListNameEmpty, invalidSKUs, accessSpecifierEmtpy, maxWishListItemsReached, sKUsAlreadyExists,
            invalidLastItemFlagValue, emptyWishListItemId, giftlistItemNotFound, invalidIncludeDetails, wishListItemsEmpty, sessionExpired, unknown)
}
