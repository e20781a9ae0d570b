/*
 * Takes an SDK error without reading it and puts a localized invalid-primary-flag message, coded
 * UNSPECIFIED, into the first slot of the shared array.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import kotlin.Unit

class InvalidPrimaryAddressFlagError(private val apiNewException: Array<ApiNewException>) : (com.obrario.sdk.core.ApiError) -> Unit {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // The message is fetched from resources each time invoke runs.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.getResources().getString(R.string.address_error_invalid_primary_address_flag),
                ApiError.UNSPECIFIED)
    }
}
