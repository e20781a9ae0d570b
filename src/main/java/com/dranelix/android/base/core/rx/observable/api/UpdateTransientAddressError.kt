/*
 * Ignores the SDK error passed in and saves a localized update-transient-address message, coded
 * UNSPECIFIED, to index 0 of the array shared with its creator.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import kotlin.Unit

class UpdateTransientAddressError(private val apiNewException: Array<ApiNewException>) : (com.obrario.sdk.core.ApiError) -> Unit {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // Overwrites any earlier exception in that slot.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.getResources().getString(R.string.address_error_update_transient_address_error),
                ApiError.UNSPECIFIED)
    }
}
