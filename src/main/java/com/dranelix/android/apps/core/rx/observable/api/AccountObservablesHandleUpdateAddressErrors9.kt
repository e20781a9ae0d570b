/*
 * Records an invalid primary billing address as an ApiNewException with code 1 and its localized
 * message, written into slot 0 of the array passed at construction.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class AccountObservablesHandleUpdateAddressErrors9(private val apiNewException: Array<ApiNewException?>) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.address_error_primary_billing_invalid), 1)
    }
}
