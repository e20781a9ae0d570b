/*
 * Builds a request that marks the given alert strings as seen.
 */
package com.obrario.wcs.wishlist.setwishlistalertsasseen;

import java.util.List;

public interface SetWishListAlertsAsSeenRequestFactory {

    SetWishListAlertsAsSeenRequest createRequest(List<String> alerts);
}
