/*
 * An API call that updates a wish list, succeeding with Unit or failing with UpdateWishListErrors.
 * Each setter returns the request, so settings can be chained.
 */
package com.obrario.wcs.wishlist.updatewishlistbyid

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.wishlist.error.UpdateWishListErrors

interface UpdateWishListByIdRequest : ApiCall<Unit, UpdateWishListErrors> {
    fun isPublic(isPublic: Boolean): UpdateWishListByIdRequest

    fun descriptionName(descriptionName: String): UpdateWishListByIdRequest

    fun description(description: String): UpdateWishListByIdRequest
}
