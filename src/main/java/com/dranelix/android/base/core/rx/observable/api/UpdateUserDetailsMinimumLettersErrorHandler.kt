/*
 * Records a password that lacks letters as an ApiNewException, with a resource message and the
 * DETAILS_PASSWORD_REQUIRES_LETTER code, in slot 0 of a shared array.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateUserDetailsMinimumLettersErrorHandler(private val apiNewException: Array<ApiNewException>) : ((ApiError) -> Unit) {
    override fun invoke(it: ApiError) {
        // Throws ArrayIndexOutOfBoundsException if the array is empty.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.register_error_password_minimum_letters),
                com.dranelix.core.errors.ApiError.DETAILS_PASSWORD_REQUIRES_LETTER)
    }
}
