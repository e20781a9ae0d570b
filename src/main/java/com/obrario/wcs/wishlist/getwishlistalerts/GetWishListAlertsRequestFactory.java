/*
 * Supplies a GetWishListAlertsRequest; callers pass no arguments to the factory.
 */
package com.obrario.wcs.wishlist.getwishlistalerts;

public interface GetWishListAlertsRequestFactory {

    GetWishListAlertsRequest createRequest();
}
