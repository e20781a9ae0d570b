/*
 * Maps a primary flag and a type string to a WishListType, and says which types block removal.
 */
package com.dranelix.persistence.models;

import kotlin.text.StringsKt;

public final class WishListSummaryKt {
    public static final String WISH_LIST_TYPE_STANDARD = "Standard";
    public static final String WISH_LIST_TYPE_PERSONAL_SHOPPER = "Personal Shopper";


    /**
     * The primary flag wins over the text; otherwise matching ignores case, so (false, "standard")
     * gives STANDARD, and null or unknown text gives OTHER.
     */
    public static final WishListType getWishListType(boolean isPrimary, String type) {
        return isPrimary
                ? WishListType.PRIMARY
                : StringsKt.equals(type, WISH_LIST_TYPE_STANDARD, true)
                        ? WishListType.STANDARD
                        : StringsKt.equals(type, WISH_LIST_TYPE_PERSONAL_SHOPPER, true)
                                ? WishListType.PERSONAL_SHOPPER
                                : WishListType.OTHER;
    }

    /**
     * PRIMARY, STANDARD and CLOSET allow removal, and so does a null argument.
     */
    public static final boolean isRemoveDisabled(WishListType wishListType) {
        return (wishListType == WishListType.SHARED) || (wishListType == WishListType.ALERT) ||
                        (wishListType == WishListType.PERSONAL_SHOPPER) || (wishListType == WishListType.OTHER);
    }
}
