/*
 * An interface for a call that returns no body and reports failures as
 * DeletePrimaryWishListErrors.
 */
package com.obrario.wcs.wishlist.removefromprimary

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.wishlist.error.DeletePrimaryWishListErrors

interface RemoveFromPrimaryWishListRequest : ApiCall<Unit, DeletePrimaryWishListErrors>
