/*
 * Turns any SDK error into a localized primary-billing-address message coded ADDRESS_LINE, written
 * into index 0 of the array shared with its creator.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import kotlin.Unit

class PrimaryBillingAddressInvalidError(private val apiNewException: Array<ApiNewException>) : (com.obrario.sdk.core.ApiError) -> Unit {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // The error argument is not inspected, so every call yields the same message and code.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.getResources().getString(R.string.address_error_primary_billing_address_invalid),
                ApiError.ADDRESS_LINE)
    }
}
