/*
 * Takes an SDK NaptchaRequiredError instead of a generic ApiError and stores an ApiNewException
 * with the NAPTCHA_REQUIRED code in slot 0 of the shared array.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.NaptchaRequiredError

internal class UpdateUserDetailsNaptchaRequiredErrorHandler(private val apiNewException: Array<ApiNewException>) : ((NaptchaRequiredError) -> Unit) {
    override fun invoke(it: NaptchaRequiredError) {
        // ApiError here is the core type, imported directly because this file uses no SDK
        // ApiError.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.naptcha_required_error),
                ApiError.NAPTCHA_REQUIRED)
    }
}
