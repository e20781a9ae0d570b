package com.obrario.sdk.wishlist.error

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.core.SessionExpiredError

interface UpdatePrimaryWishListErrors : SessionErrorEmitter {
    /**
     * Twelve callbacks share the (ApiError) -> Unit type, so swapping positional arguments still
     * compiles but sends errors to the wrong handler; pass them by name. giftlistItemNotFound and
     * wishListInvalidIncludeWishlistDetailsValue match names in DeletePrimaryWishListErrors.
     */
    fun handle(

            // Wish list already exists
            wishListNameAlreadyExists: (ApiError) -> Unit,

            // WishList name is null or missing
            wishListNameEmpty: (ApiError) -> Unit,

            // Invalid SKU
            skuNotValid: (ApiError) -> Unit,

            // AccessSpecifier is null or missing
            accessSpecifierEmpty: (ApiError) -> Unit,

            // Maximum items reached in WishList
            wishListMaxWishListItemsReached: (ApiError) -> Unit,

            // Same SKU already exists
            skuAlreadyExists: (ApiError) -> Unit,

            // Invalid value for lastItem parameter
            wishListInvalidLastItemFlagValue: (ApiError) -> Unit,

            // Empty WishListItemId
            wishListEmptyWishListItemId: (ApiError) -> Unit,

            // Invalid WishList Id
            giftlistItemNotFound: (ApiError) -> Unit,

            // Invalid value for includeWishlistDetails parameter
            wishListInvalidIncludeWishlistDetailsValue: (ApiError) -> Unit,

            // Empty WishListItems
            wishListItemsEmpty: (ApiError) -> Unit,

            sessionExpired: (SessionExpiredError) -> Unit,
            generic: (ApiError) -> Unit)
}
