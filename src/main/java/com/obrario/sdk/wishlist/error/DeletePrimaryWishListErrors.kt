package com.obrario.sdk.wishlist.error

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.core.SessionExpiredError

/**
 * Session expiry has its own callback type, separate from the ApiError cases.
 */
interface DeletePrimaryWishListErrors : SessionErrorEmitter, DeleteFromWishListErrors {
    /**
     * Most callbacks share the (ApiError) -> Unit type, so swapping two positional arguments still
     * compiles but routes errors to the wrong handler.
     */
    override fun handle(

            // Invalid wishListId
            giftlistItemNotFound: (ApiError) -> Unit,

            // Empty WishListItemId
            wishListItemIdEmpty: (ApiError) -> Unit,

            // Cannot remove primary wish list
            primaryWishListCannotBeRemoved: (ApiError) -> Unit,

            // Primary wish list doesn't exist
            wishListPrimaryNotExists: (ApiError) -> Unit,

            // Invalid value for includeWishlistDetails parameter
            wishListInvalidIncludeWishlistDetailsValue: (ApiError) -> Unit,

            sessionExpired: (SessionExpiredError) -> Unit,
            generic: (ApiError) -> Unit)
}
