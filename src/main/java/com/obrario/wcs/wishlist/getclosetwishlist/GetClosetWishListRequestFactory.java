/*
 * Builds the SDK's GetClosetWishListRequest from a caller-supplied string map of query parameters.
 */
package com.obrario.wcs.wishlist.getclosetwishlist;

import com.obrario.sdk.wishlist.request.getclosetwishlist.GetClosetWishListRequest;

import java.util.Map;

public interface GetClosetWishListRequestFactory {

    GetClosetWishListRequest createRequest(Map<String, String> queryParameters);
}
