package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

/**
 * Replaces slot 0 with a localized message tagged UNSPECIFIED; the incoming error's content is not
 * read.
 */
class PrimaryBillingInvalidError(private val apiNewException: Array<ApiNewException?>) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.address_error_primary_billing_invalid), com.dranelix.core.errors.ApiError.UNSPECIFIED)
    }
}
