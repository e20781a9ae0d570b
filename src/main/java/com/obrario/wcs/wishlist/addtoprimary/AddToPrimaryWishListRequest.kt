/*
 * An interface for a call that returns no body and reports failures as UpdateWishListErrors.
 */
package com.obrario.wcs.wishlist.addtoprimary

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.wishlist.error.UpdateWishListErrors

interface AddToPrimaryWishListRequest : ApiCall<Unit, UpdateWishListErrors>
