/*
 * Creates a request that adds item ids to the wishlist with the given numeric id, plus a secure
 * flag and query parameters.
 */
package com.obrario.wcs.wishlist.addtowishlistbyid;

import java.util.List;
import java.util.Map;

public interface AddToWishListByIdRequestFactory {

    AddToWishListByIdRequest createRequest(long wishListId, List<String> itemIds, boolean secure, Map<String, String> queryParams);
}
