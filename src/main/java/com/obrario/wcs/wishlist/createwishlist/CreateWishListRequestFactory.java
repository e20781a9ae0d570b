/*
 * Creates a wishlist request from a name and whether the wishlist becomes the default.
 */
package com.obrario.wcs.wishlist.createwishlist;

public interface CreateWishListRequestFactory {

    CreateWishListRequest createRequest(String wishListName, boolean isDefault);
}
