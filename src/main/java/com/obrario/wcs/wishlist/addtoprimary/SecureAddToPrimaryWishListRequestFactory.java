/*
 * Variant of the primary wishlist add request that takes a secure flag and extra query parameters
 * instead.
 */
package com.obrario.wcs.wishlist.addtoprimary;

import java.util.List;
import java.util.Map;

public interface SecureAddToPrimaryWishListRequestFactory {

    AddToPrimaryWishListRequest createRequest(List<String> itemIds, boolean secure, Map<String, String> queryParams);
}
