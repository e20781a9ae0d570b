/*
 * Fetches one wishlist by numeric id, taking the secure flag as a String.
 */
package com.obrario.wcs.wishlist.getwishlistbyid;

import java.util.Map;

public interface GetWishListByIdRequestFactory {

    GetWishListByIdRequest createRequest(long wishListId, String secure, Map<String, String> queryParams);
}
