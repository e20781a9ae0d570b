/*
 * Builds a request for the wish list with this numeric id, carrying the given URL parameters.
 */
package com.obrario.wcs.wishlist.updatewishlistbyid;

import java.util.Map;

public interface UpdateWishListByIdRequestFactory {

    UpdateWishListByIdRequest createRequest(long wishListId, Map<String, String> urlParameters);
}
