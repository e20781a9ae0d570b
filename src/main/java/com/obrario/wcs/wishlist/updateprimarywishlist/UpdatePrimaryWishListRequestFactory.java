/*
 * Builds a request that updates the primary wish list and takes no arguments.
 */
package com.obrario.wcs.wishlist.updateprimarywishlist;

public interface UpdatePrimaryWishListRequestFactory {

    UpdatePrimaryWishListRequest createRequest();
}
