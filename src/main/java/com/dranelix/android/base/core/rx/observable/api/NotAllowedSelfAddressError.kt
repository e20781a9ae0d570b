/*
 * Fills slot 0 of a shared ApiNewException array with a localized not-allowed-self-address message
 * coded UNSPECIFIED, ignoring the SDK error passed in.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import kotlin.Unit

class NotAllowedSelfAddressError(private val apiNewException: Array<ApiNewException>) : (com.obrario.sdk.core.ApiError) -> Unit {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // Replaces whatever the slot held; the array needs at least one element.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.getResources().getString(R.string.address_error_not_allowed_self_address),
                ApiError.UNSPECIFIED)
    }
}
