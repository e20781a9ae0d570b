/*
 * An interface for a call that returns no body and reports failures as DeleteFromWishListErrors.
 */
package com.obrario.wcs.wishlist.removefromwishlistbyid

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.wishlist.error.DeleteFromWishListErrors

interface RemoveFromWishListByIdRequest : ApiCall<Unit, DeleteFromWishListErrors>
