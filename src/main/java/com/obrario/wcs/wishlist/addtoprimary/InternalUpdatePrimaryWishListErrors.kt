/*
 * Sends a failed primary-wishlist update to the caller's handler for its specific error key. The
 * eleven-handler handle builds a key-to-handler map and maps each raw error into an internal form
 * and a public form. It looks up the internal key and passes the public error to the matching
 * handler. Keys with no entry fall back to the two-handler handle, which hands the raw emitter to
 * SessionApiErrorEmitter to split session expiry from generic errors. Any exception thrown while
 * mapping or dispatching ends in generic(ApiError.EMPTY_ERROR).
 */
package com.obrario.wcs.wishlist.addtoprimary

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.UpdatePrimaryWishListErrors
import com.obrario.wcs.main.error.InternalApiErrorMapping
import com.obrario.wcs.session.error.SessionApiErrorEmitter

class InternalUpdatePrimaryWishListErrors(private val apiRawErrorEmitter: ApiRawErrorEmitter, private val sessionStore: SessionStore) : UpdatePrimaryWishListErrors {

    /**
     * These strings are the keys compared against internalApiError.errorKey. The map lookup is
     * exact and case-sensitive, so a key with different spelling or case gets no specific handler
     * and takes the fallback path.
     */
    companion object {
        private const val ERR_WISH_LIST_NAME_ALREADY_EXISTS = "ERR_WISH_LIST_NAME_ALREADY_EXISTS"
        private const val ERR_WISH_LIST_NAME_EMPTY = "ERR_WISH_LIST_NAME_EMPTY"
        private const val ERR_SKU_NOT_VALID = "ERR_SKU_NOT_VALID"
        private const val ERR_ACCESS_SPECIFIER_EMPTY = "ERR_ACCESS_SPECIFIER_EMPTY"
        private const val ERR_WISH_LIST_MAX_WISH_LIST_ITEMS_REACHED = "ERR_WISH_LIST_MAX_WISH_LIST_ITEMS_REACHED"
        private const val ERR_SKU_ALREADY_EXISTS = "ERR_SKU_ALREADY_EXISTS"
        private const val ERR_WISH_LIST_INVALID_LAST_ITEM_FLAG_VALUE = "ERR_WISH_LIST_INVALID_LAST_ITEM_FLAG_VALUE"
        private const val ERR_WISH_LIST_EMPTY_WISH_LIST_ITEM_ID = "ERR_WISH_LIST_EMPTY_WISH_LIST_ITEM_ID"
        private const val ERR_GIFTLIST_ITEM_NOT_FOUND = "ERR_GIFTLIST_ITEM_NOT_FOUND"
        private const val ERR_WISH_LIST_INVALID_INCLUDE_WISHLIST_DETAILS_VALUE = "ERR_WISH_LIST_INVALID_INCLUDE_WISHLIST_DETAILS_VALUE"
        private const val ERR_WISH_LIST_ITEMS_EMPTY = "ERR_WISH_LIST_ITEMS_EMPTY"
    }

    /**
     * Builds a new SessionApiErrorEmitter over the same raw emitter and session store on every
     * call. It never consults the keyed map, so specific wishlist handlers are skipped here.
     */
    override fun handle(generic: (ApiError) -> Unit, sessionExpired: (SessionExpiredError) -> Unit) {
        val sessionHandlingApiErrorEmitter = SessionApiErrorEmitter(apiRawErrorEmitter, sessionStore)
        sessionHandlingApiErrorEmitter.handle(generic, sessionExpired)
    }

    override fun handle(wishListNameAlreadyExists: (ApiError) -> Unit,
                        wishListNameEmpty: (ApiError) -> Unit,
                        skuNotValid: (ApiError) -> Unit,
                        accessSpecifierEmpty: (ApiError) -> Unit,
                        wishListMaxWishListItemsReached: (ApiError) -> Unit,
                        skuAlreadyExists: (ApiError) -> Unit,
                        wishListInvalidLastItemFlagValue: (ApiError) -> Unit,
                        wishListEmptyWishListItemId: (ApiError) -> Unit,
                        giftlistItemNotFound: (ApiError) -> Unit,
                        wishListInvalidIncludeWishlistDetailsValue: (ApiError) -> Unit,
                        wishListItemsEmpty: (ApiError) -> Unit,
                        sessionExpired: (SessionExpiredError) -> Unit,
                        generic: (ApiError) -> Unit) {
        // The map is rebuilt on each call, so it always holds the handlers passed to this call.
        val handlersMap = initConsumersMap(
                wishListNameAlreadyExists,
                wishListNameEmpty,
                skuNotValid,
                accessSpecifierEmpty,
                wishListMaxWishListItemsReached,
                skuAlreadyExists,
                wishListInvalidLastItemFlagValue,
                wishListEmptyWishListItemId,
                giftlistItemNotFound,
                wishListInvalidIncludeWishlistDetailsValue,
                wishListItemsEmpty
        )
        apiRawErrorEmitter.handleRaw { apiRawError ->
            try {
                // The internal error supplies the lookup key, and the public apiError is what the
                // chosen handler receives.
                val (internalApiError, apiError) = InternalApiErrorMapping.map(apiRawError)
                val consumeError: ((ApiError) -> Unit)? =
                        handlersMap[internalApiError.errorKey]
                // When the key has an entry, invoke returns Unit, which is non-null, so the
                // fallback is skipped. An unknown key leaves consumeError null, and the elvis
                // operator runs handle(generic, sessionExpired). For example, "ERR_SKU_NOT_VALID"
                // calls skuNotValid(apiError), while any unlisted key falls back to
                // session/generic handling.
                consumeError?.invoke(apiError) ?: handle(generic, sessionExpired)
            } catch (e: Exception) {
                // The try also wraps the handler calls, so an exception thrown by a caller's
                // handler lands here as well. In that case generic receives EMPTY_ERROR rather
                // than the mapped error.
                generic(ApiError.EMPTY_ERROR)
            }
        }
    }

    /**
     * The parameters come in the same order as in the public handle, and each is paired with
     * exactly one constant. All eleven keys are distinct, so mapOf keeps every entry and no
     * handler replaces another.
     */
    private fun initConsumersMap(wishListNameAlreadyExists: (ApiError) -> Unit,
                                 wishListNameEmpty: (ApiError) -> Unit,
                                 skuNotValid: (ApiError) -> Unit,
                                 accessSpecifierEmpty: (ApiError) -> Unit,
                                 wishListMaxWishListItemsReached: (ApiError) -> Unit,
                                 skuAlreadyExists: (ApiError) -> Unit,
                                 wishListInvalidLastItemFlagValue: (ApiError) -> Unit,
                                 wishListEmptyWishListItemId: (ApiError) -> Unit,
                                 giftlistItemNotFound: (ApiError) -> Unit,
                                 wishListInvalidIncludeWishlistDetailsValue: (ApiError) -> Unit,
                                 wishListItemsEmpty: (ApiError) -> Unit): Map<String, (ApiError) -> Unit> {
        return mapOf(
                ERR_WISH_LIST_NAME_ALREADY_EXISTS to wishListNameAlreadyExists,
                ERR_WISH_LIST_NAME_EMPTY to wishListNameEmpty,
                ERR_SKU_NOT_VALID to skuNotValid,
                ERR_ACCESS_SPECIFIER_EMPTY to accessSpecifierEmpty,
                ERR_WISH_LIST_MAX_WISH_LIST_ITEMS_REACHED to wishListMaxWishListItemsReached,
                ERR_SKU_ALREADY_EXISTS to skuAlreadyExists,
                ERR_WISH_LIST_INVALID_LAST_ITEM_FLAG_VALUE to wishListInvalidLastItemFlagValue,
                ERR_WISH_LIST_EMPTY_WISH_LIST_ITEM_ID to wishListEmptyWishListItemId,
                ERR_GIFTLIST_ITEM_NOT_FOUND to giftlistItemNotFound,
                ERR_WISH_LIST_INVALID_INCLUDE_WISHLIST_DETAILS_VALUE to wishListInvalidIncludeWishlistDetailsValue,
                ERR_WISH_LIST_ITEMS_EMPTY to wishListItemsEmpty
        )
    }
}
