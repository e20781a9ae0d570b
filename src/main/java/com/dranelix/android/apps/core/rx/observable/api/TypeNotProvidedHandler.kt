/*
 * Maps a missing address-type error to an ApiNewException with the localized not-provided message
 * and code 1, replacing slot 0 of the given array.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class TypeNotProvidedHandler(private val apiNewException: Array<ApiNewException?>) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.address_error_type_not_provided), 1)
    }
}
