/*
 * Contract for building a request that removes one wish-list item, given by string id, from the
 * primary list.
 */
package com.obrario.wcs.wishlist.removefromprimary;

public interface RemoveFromPrimaryWishListRequestFactory {

    RemoveFromPrimaryWishListRequest createRequest(String wishlistItemId);
}
