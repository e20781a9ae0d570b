/*
 * Declares an update call with no result body and UpdateWishListErrors on failure. It has chained
 * setters for visibility, name and description.
 */
package com.obrario.wcs.wishlist.updateprimarywishlist

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.wishlist.error.UpdateWishListErrors

interface UpdatePrimaryWishListRequest : ApiCall<Unit, UpdateWishListErrors> {
    /**
     * Each setter returns the same request type, so they can be chained before execute.
     */
    fun isPublic(isPublic: Boolean): UpdatePrimaryWishListRequest

    fun descriptionName(descriptionName: String): UpdatePrimaryWishListRequest

    fun description(description: String): UpdatePrimaryWishListRequest
}
