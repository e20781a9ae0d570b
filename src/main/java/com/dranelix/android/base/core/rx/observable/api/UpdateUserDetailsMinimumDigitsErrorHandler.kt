/*
 * Records a password that lacks digits as an ApiNewException in the first element of a shared
 * array, using the register message text.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateUserDetailsMinimumDigitsErrorHandler(private val apiNewException: Array<ApiNewException>) : ((ApiError) -> Unit) {
    /**
     * Returns nothing, so the array write is its only effect.
     */
    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.register_error_password_minimum_digits),
                com.dranelix.core.errors.ApiError.DETAILS_PASSWORD_REQUIRES_NUMBER)
    }
}
