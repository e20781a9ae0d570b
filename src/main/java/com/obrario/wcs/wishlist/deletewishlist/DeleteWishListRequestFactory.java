/*
 * Creates a deletion request for the wishlist with the given numeric id.
 */
package com.obrario.wcs.wishlist.deletewishlist;

public interface DeleteWishListRequestFactory {

    DeleteWishListRequest createRequest(long wishListId);
}
