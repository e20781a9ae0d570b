/*
 * Records a failure as a localized ApiNewException in slot 0 of the shared array, using the
 * primary-billing-address-invalid message.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class PrimaryBillingAddressInvalidHandler(private val apiNewException: Array<ApiNewException>) : Function1<ApiError, kotlin.Unit> {
    override fun invoke(it: ApiError) {
        // It passes code 12 where the sibling address handlers pass 1, so a reader of the code can
        // tell them apart.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.address_error_primary_billing_address_invalid), 12)
    }
}
