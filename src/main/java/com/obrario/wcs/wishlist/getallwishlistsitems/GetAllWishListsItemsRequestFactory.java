/*
 * Builds the SDK's GetAllWishListsItemsRequest from a string map of query parameters supplied by
 * the caller.
 */
package com.obrario.wcs.wishlist.getallwishlistsitems;

import com.obrario.sdk.wishlist.request.getallwishlistsitems.GetAllWishListsItemsRequest;

import java.util.Map;

public interface GetAllWishListsItemsRequestFactory {

    GetAllWishListsItemsRequest createRequest(Map<String, String> queryParams);
}
