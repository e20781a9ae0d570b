/*
 * An interface for a call whose success body is a WishListCreation and whose failures are
 * CreateWishListErrors.
 */
package com.obrario.wcs.wishlist.createwishlist

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.wishlist.error.CreateWishListErrors
import com.obrario.sdk.wishlist.model.WishListCreation

interface CreateWishListRequest : ApiCall<WishListCreation, CreateWishListErrors>
