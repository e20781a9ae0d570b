/*
 * Serves as an ApiError callback that ignores the error it receives and stores a localized
 * invalid-country ApiNewException with the UNSPECIFIED code.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

class CountryInvalidError(private val apiNewException: Array<ApiNewException?>) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // Overwrites slot 0 of the shared array, so an empty array throws
        // ArrayIndexOutOfBoundsException.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.address_error_country_invalid), com.dranelix.core.errors.ApiError.UNSPECIFIED)
    }
}
