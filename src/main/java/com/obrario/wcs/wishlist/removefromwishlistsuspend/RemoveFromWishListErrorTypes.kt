package com.obrario.wcs.wishlist.removefromwishlistsuspend

/** What went wrong removing an item from a wish list, as RemoveFromWishListErrorHandler reads it from the error key. */
sealed class RemoveFromWishListErrorTypes {
    object GiftListSkuNotFound : RemoveFromWishListErrorTypes()
    object PrimaryWishListCannotBeRemoved : RemoveFromWishListErrorTypes()
    object WishListPrimaryNotExists : RemoveFromWishListErrorTypes()
    object WishListItemIdEmpty : RemoveFromWishListErrorTypes()
    object GiftListSkuNotPresentInWishList : RemoveFromWishListErrorTypes()
    object GiftListItemNotFound : RemoveFromWishListErrorTypes()
    object WishListInvalidIncludeWishListDetailsValue : RemoveFromWishListErrorTypes()
    object SessionExpired : RemoveFromWishListErrorTypes()
    object Generic : RemoveFromWishListErrorTypes()
}
