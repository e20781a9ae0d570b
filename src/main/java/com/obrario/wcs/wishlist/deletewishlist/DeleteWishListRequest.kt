package com.obrario.wcs.wishlist.deletewishlist

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.wishlist.error.DeleteFromWishListErrors

interface DeleteWishListRequest : ApiCall<Unit, DeleteFromWishListErrors>
