package com.obrario.wcs.wishlist.getprimarywishlist

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.wishlist.error.GetPrimaryWishListErrors
import com.obrario.sdk.wishlist.model.WishList

interface GetPrimaryWishListRequest : ApiCall<WishList, GetPrimaryWishListErrors> {
    fun pageNumber(pageNumber: Int): GetPrimaryWishListRequest

    fun pageSize(pageSize: Int): GetPrimaryWishListRequest
}
