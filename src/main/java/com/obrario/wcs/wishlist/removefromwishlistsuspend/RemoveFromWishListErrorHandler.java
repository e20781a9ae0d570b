/*
 * Turns a WcsError into one of the RemoveFromWishListErrorTypes singletons: a null error gives
 * Generic, a session error gives SessionExpired, and otherwise the error key picks a specific
 * type, with Generic for any key not listed.
 */
package com.obrario.wcs.wishlist.removefromwishlistsuspend;

import com.obrario.sdk.core.WcsError;
import com.obrario.wcs.session.error.SessionErrorHelper;

public final class RemoveFromWishListErrorHandler {

    /**
     * Sole shared instance; the private constructor stops callers from creating others.
     */
    public static final RemoveFromWishListErrorHandler INSTANCE = new RemoveFromWishListErrorHandler();

    private RemoveFromWishListErrorHandler() {

    }

    private RemoveFromWishListErrorTypes mapWcsError(WcsError wcsError) {
        String errorKey = wcsError.getErrorKey();
        // Keys match only by exact, case-sensitive equality, and a null key makes this switch
        // throw NullPointerException.
        switch (errorKey) {
            case "ERR_GIFTLIST_SKU_NOT_FOUND":
                return RemoveFromWishListErrorTypes.GiftListSkuNotFound.INSTANCE;
            case "ERR_PRIMARY_WISH_LIST_CANNOT_BE_REMOVED":
                return RemoveFromWishListErrorTypes.PrimaryWishListCannotBeRemoved.INSTANCE;
            case "ERR_WISH_LIST_PRIMARY_NOT_EXISTS":
                return RemoveFromWishListErrorTypes.WishListPrimaryNotExists.INSTANCE;
            case "ERR_WISH_LIST_ITEM_ID_EMPTY":
                return RemoveFromWishListErrorTypes.WishListItemIdEmpty.INSTANCE;
            case "ERR_GIFTLIST_SKU_NOT_PRESENT_IN_WISHLIST":
                return RemoveFromWishListErrorTypes.GiftListSkuNotPresentInWishList.INSTANCE;
            case "ERR_GIFTLIST_ITEM_NOT_FOUND":
                return RemoveFromWishListErrorTypes.GiftListItemNotFound.INSTANCE;
            case "ERR_WISH_LIST_INVALID_INCLUDE_WISHLIST_DETAILS_VALUE":
                return RemoveFromWishListErrorTypes.WishListInvalidIncludeWishListDetailsValue.INSTANCE;
        }
        // Reached by any key not matched above.
        return RemoveFromWishListErrorTypes.Generic.INSTANCE;
    }

    public final RemoveFromWishListErrorTypes handle(WcsError wcsError) {
        if (wcsError == null) {
            return RemoveFromWishListErrorTypes.Generic.INSTANCE;
        }

        // Checked before the key mapping, so a session error is reported as SessionExpired even if
        // its key also matches a case below.
        if (SessionErrorHelper.INSTANCE.isSessionError(wcsError)) {
            return RemoveFromWishListErrorTypes.SessionExpired.INSTANCE;
        }

        return mapWcsError(wcsError);
    }
}
