/*
 * Supplies a GetAllWishListsRequest; callers pass no arguments to the factory.
 */
package com.obrario.wcs.wishlist.getallwishlists;

public interface GetAllWishListsRequestFactory {

    GetAllWishListsRequest createRequest();
}
