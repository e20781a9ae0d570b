/*
 * Declares the error callbacks for fetching the primary wish list: three parameter-validation
 * cases, an expired session and a generic fallback.
 */
package com.obrario.sdk.wishlist.error

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.core.SessionExpiredError

interface GetPrimaryWishListErrors : SessionErrorEmitter {
    /**
     * The caller passes one lambda for each case, and each lambda receives the matching error
     * object.
     */
    fun handle(

            // Invalid sort preference
            wishListInvalidSortPreference: (ApiError) -> Unit,

            // Invalid value for bannedProductsFlag parameter
            wishListInvalidBannedProductsFlag: (ApiError) -> Unit,

            // Invalid value for availabilityPreference parameter
            wishListInvalidAvailabilityPreference: (ApiError) -> Unit,

            sessionExpired: (SessionExpiredError) -> Unit,
            generic: (ApiError) -> Unit)
}
