/*
 * Records a localized country-not-provided ApiNewException with the UNSPECIFIED code into the
 * array it was built with, whatever ApiError arrives.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

class CountryNotProvidedError(private val apiNewException: Array<ApiNewException?>) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // Any earlier value in slot 0 is replaced, and the array needs at least one slot.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.account_error_country_not_provided), com.dranelix.core.errors.ApiError.UNSPECIFIED)
    }
}
