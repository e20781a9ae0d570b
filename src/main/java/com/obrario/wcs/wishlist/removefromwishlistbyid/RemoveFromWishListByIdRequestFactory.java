/*
 * Builds a request to remove an item, by numeric id, from a wish list given by string id.
 */
package com.obrario.wcs.wishlist.removefromwishlistbyid;

public interface RemoveFromWishListByIdRequestFactory {

    RemoveFromWishListByIdRequest createRequest(String wishListId, long wishListItemId);
}
