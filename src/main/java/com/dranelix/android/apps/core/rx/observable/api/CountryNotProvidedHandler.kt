/*
 * Maps a missing-country account error to an ApiNewException with its localized message and code
 * 1, overwriting whatever slot 0 of the shared array held.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class CountryNotProvidedHandler(private val apiNewException: Array<ApiNewException?>) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_error_country_not_provided), 1)
    }
}
