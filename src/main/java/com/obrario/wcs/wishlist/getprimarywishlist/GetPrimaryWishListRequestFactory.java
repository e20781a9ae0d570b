/*
 * Creates the primary wishlist fetch request from a map of query parameters.
 */
package com.obrario.wcs.wishlist.getprimarywishlist;

import java.util.Map;

public interface GetPrimaryWishListRequestFactory {

    GetPrimaryWishListRequest createRequest(Map<String, String> queryParams);
}
