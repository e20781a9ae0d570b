/*
 * Ignores the SDK error it gets and stores a localized self-address-email message, coded
 * UNSPECIFIED, as element 0 of the array it was built with.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import kotlin.Unit

class SelfAddressEmailError(private val apiNewException: Array<ApiNewException>) : (com.obrario.sdk.core.ApiError) -> Unit {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // Element 0 must exist, or this assignment throws.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.getResources().getString(R.string.address_error_self_address_email),
                ApiError.UNSPECIFIED)
    }
}
