/*
 * Maps wish-list failures to listeners. The get and create handles give route a table of error
 * keys. route reads the key from the raw error through InternalApiErrorMapping and calls the
 * matching listener. Every other case ends in the two-listener handle, where
 * SessionApiErrorEmitter chooses between session expiry and the unknown listener. Delete errors go
 * to InternalDeletePrimaryWishListErrors with the same raw error and session store.
 */
package com.obrario.wcs.wishlist

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.CreateWishListErrors
import com.obrario.sdk.wishlist.error.DeleteFromWishListErrors
import com.obrario.sdk.wishlist.error.GetWishListErrors
import com.obrario.wcs.main.error.InternalApiErrorMapping
import com.obrario.wcs.session.error.SessionApiErrorEmitter
import com.obrario.wcs.wishlist.removefromprimary.InternalDeletePrimaryWishListErrors

/**
 * Wish-list errors: a key with a listener of its own goes there; any other error is told apart by
 * the session handling into session expiry or the last (unknown) listener.
 */
class InternalWishListErrors(private val raw: ApiRawErrorEmitter, private val sessionStore: SessionStore) :
    GetWishListErrors, CreateWishListErrors, DeleteFromWishListErrors {

    override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) =
        SessionApiErrorEmitter(raw, sessionStore).handle(listener, sessionListener)

    /**
     * Keys must match errorKey exactly. A key not in this table, e.g.
     * ERR_WISH_LIST_NAME_ALREADY_EXISTS, goes to the session check and then unknownError.
     */
    override fun handle(invalidSortPreference: (ApiError) -> Unit, invalidBannedProductsFlag: (ApiError) -> Unit,
                        invalidAvailabilityPreference: (ApiError) -> Unit, accessUnauthorized: (ApiError) -> Unit,
                        sessionExpired: (SessionExpiredError) -> Unit, unknownError: (ApiError) -> Unit) =
        route(mapOf("ERR_WISH_LIST_INVALID_SORT_PREFERENCE" to invalidSortPreference, "ERR_WISH_LIST_INVALID_BANNED_PRODUCTS_FLAG" to invalidBannedProductsFlag,
            "ERR_WISH_LIST_INVALID_AVAILABILITY_PREFERENCE" to invalidAvailabilityPreference, "ERR_WISH_LIST_ACCESS_UNAUTHORIZED" to accessUnauthorized),
            sessionExpired, unknownError)

    override fun handle(maxWishListsReached: (ApiError) -> Unit, wishListNameExists: (ApiError) -> Unit,
                        sessionExpired: (SessionExpiredError) -> Unit, unknown: (ApiError) -> Unit) =
        route(mapOf("ERR_WISH_LIST_MAX_WISH_LISTS_REACHED" to maxWishListsReached, "ERR_WISH_LIST_NAME_ALREADY_EXISTS" to wishListNameExists),
            sessionExpired, unknown)

    /**
     * route is not used here; the whole decision belongs to InternalDeletePrimaryWishListErrors.
     */
    override fun handle(giftlistItemNotFound: (ApiError) -> Unit, wishListItemIdEmpty: (ApiError) -> Unit,
                        primaryWishListCannotBeRemoved: (ApiError) -> Unit, wishListPrimaryNotExists: (ApiError) -> Unit,
                        invalidIncludeDetails: (ApiError) -> Unit, sessionExpired: (SessionExpiredError) -> Unit, unknown: (ApiError) -> Unit) =
        InternalDeletePrimaryWishListErrors(raw, sessionStore).handle(giftlistItemNotFound, wishListItemIdEmpty, primaryWishListCannotBeRemoved,
            wishListPrimaryNotExists, invalidIncludeDetails, sessionExpired, unknown)

    private fun route(byKey: Map<String, (ApiError) -> Unit>, sessionExpired: (SessionExpiredError) -> Unit, unknown: (ApiError) -> Unit) {
        val mapped = try {
            // Yields a pair: the internal error, whose errorKey picks the listener, and the
            // ApiError that listener receives.
            InternalApiErrorMapping.map(raw.rawError)
        } catch (e: Exception) {
            // Any mapping failure is treated like an unknown key rather than thrown to the caller.
            null
        }
        // The ?: fires when mapping failed or no listener has the key, since invoke on a found
        // listener returns Unit, which is not null. handle's argument order is (listener,
        // sessionListener).
        mapped?.let { (internal, error) -> byKey[internal.errorKey]?.invoke(error) } ?: handle(unknown, sessionExpired)
    }
}
