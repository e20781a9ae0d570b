/*
 * Writes a localized primary-billing-invalid message with code UNSPECIFIED into the first element
 * of a shared array, whatever SDK error is received.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import kotlin.Unit

class PrimaryBillingInvalidError(private val apiNewException: Array<ApiNewException>) : (com.obrario.sdk.core.ApiError) -> Unit {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // Each call builds a fresh exception and overwrites slot 0.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.getResources().getString(R.string.address_error_primary_billing_invalid),
                ApiError.UNSPECIFIED)
    }
}
