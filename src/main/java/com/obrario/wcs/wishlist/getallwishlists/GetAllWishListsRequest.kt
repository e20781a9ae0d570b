/*
 * An interface for a call whose success body is a list of WishList and whose failures are
 * GetWishListErrors.
 */
package com.obrario.wcs.wishlist.getallwishlists

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.wishlist.error.GetWishListErrors
import com.obrario.sdk.wishlist.model.WishList

interface GetAllWishListsRequest : ApiCall<List<WishList>, GetWishListErrors>
