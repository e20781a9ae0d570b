/*
 * Creates add-to-primary-wishlist requests for several item ids, with a continue-as-guest flag.
 */
package com.obrario.wcs.wishlist.addtoprimary;

import java.util.List;

public interface AddToPrimaryWishListRequestFactory {

    AddToPrimaryWishListRequest createRequest(List<String> itemIds, boolean continueAsGuest);
}
