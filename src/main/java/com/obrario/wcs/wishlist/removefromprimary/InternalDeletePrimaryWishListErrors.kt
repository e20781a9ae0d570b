/*
 * Turns the raw error of a delete-primary-wishlist call into calls on caller-supplied callbacks.
 * The long handle overload builds a map from server error key to callback, maps the raw error
 * through InternalApiErrorMapping and invokes the matching callback. Keys with no entry fall back
 * to the short overload, which hands generic and session-expired routing to
 * SessionApiErrorEmitter. Any exception while mapping or dispatching ends in generic with
 * ApiError.EMPTY_ERROR.
 */
package com.obrario.wcs.wishlist.removefromprimary

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiRawError
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.DeletePrimaryWishListErrors
import com.obrario.wcs.main.error.InternalApiErrorMapping
import com.obrario.wcs.session.error.SessionApiErrorEmitter

class InternalDeletePrimaryWishListErrors(private val apiRawErrorEmitter: ApiRawErrorEmitter, private val sessionStore: SessionStore) : DeletePrimaryWishListErrors {
    override fun handle(generic: (ApiError) -> Unit, sessionExpired: (SessionExpiredError) -> Unit) {
        // A new SessionApiErrorEmitter is built on each call over the same emitter and session
        // store.
        SessionApiErrorEmitter(apiRawErrorEmitter, sessionStore).handle(generic, sessionExpired)
    }

    override fun handle(giftlistItemNotFound: (ApiError) -> Unit, wishListItemIdEmpty: (ApiError) -> Unit, primaryWishListCannotBeRemoved: (ApiError) -> Unit, wishListPrimaryNotExists: (ApiError) -> Unit, wishListInvalidIncludeWishlistDetailsValue: (ApiError) -> Unit, sessionExpired: (SessionExpiredError) -> Unit, generic: (ApiError) -> Unit) {
        val handlersMap = initConsumersMap(giftlistItemNotFound, wishListItemIdEmpty, primaryWishListCannotBeRemoved,
                wishListPrimaryNotExists, wishListInvalidIncludeWishlistDetailsValue)
        apiRawErrorEmitter.handleRaw { error: ApiRawError ->
            try {
                val (apiRawError, apiError) = InternalApiErrorMapping.map(error)
                // invoke returns Unit, never null, so the fallback runs only when the key has no
                // entry. For example, ERR_WISH_LIST_ITEM_ID_EMPTY reaches wishListItemIdEmpty, and
                // any other key goes to generic or session-expired handling.
                handlersMap[apiRawError.errorKey]?.invoke(apiError) ?: handle(generic, sessionExpired)
            } catch (ex: Exception) {
                // This also catches exceptions thrown by a matched callback, so generic can run
                // after that callback has already started.
                generic.invoke(ApiError.EMPTY_ERROR)
            }
        }
    }

    /**
     * Keys must equal the server's errorKey exactly, and each key has one callback.
     */
    private fun initConsumersMap(giftlistItemNotFound: (ApiError) -> Unit, wishListItemIdEmpty: (ApiError) -> Unit, primaryWishListCannotBeRemoved: (ApiError) -> Unit, wishListPrimaryNotExists: (ApiError) -> Unit, wishListInvalidIncludeWishlistDetailsValue: (ApiError) -> Unit): Map<String, (ApiError) -> Unit> {
        return mapOf(ERR_GIFTLIST_ITEM_NOT_FOUND to giftlistItemNotFound,
                ERR_WISH_LIST_ITEM_ID_EMPTY to wishListItemIdEmpty,
                ERR_PRIMARY_WISH_LIST_CANNOT_BE_REMOVED to primaryWishListCannotBeRemoved,
                ERR_WISH_LIST_PRIMARY_NOT_EXISTS to wishListPrimaryNotExists,
                ERR_WISH_LIST_INVALID_INCLUDE_WISHLIST_DETAILS_VALUE to wishListInvalidIncludeWishlistDetailsValue)
    }

    companion object {
        private const val ERR_WISH_LIST_ITEM_ID_EMPTY: String = "ERR_WISH_LIST_ITEM_ID_EMPTY"
        private const val ERR_GIFTLIST_ITEM_NOT_FOUND : String = "ERR_GIFTLIST_ITEM_NOT_FOUND"
        private const val ERR_PRIMARY_WISH_LIST_CANNOT_BE_REMOVED : String = "ERR_PRIMARY_WISH_LIST_CANNOT_BE_REMOVED"
        private const val ERR_WISH_LIST_PRIMARY_NOT_EXISTS : String = "ERR_WISH_LIST_PRIMARY_NOT_EXISTS"
        private const val ERR_WISH_LIST_INVALID_INCLUDE_WISHLIST_DETAILS_VALUE : String  = "ERR_WISH_LIST_INVALID_INCLUDE_WISHLIST_DETAILS_VALUE"
    }
}
