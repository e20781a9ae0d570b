/*
 * Reacts to the SDK's NaptchaRequiredError by building an ApiNewException with the
 * NAPTCHA_REQUIRED code and writing it into slot 0 of the caller's array, which serves as an out
 * parameter.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.NaptchaRequiredError

class LoginNaptchaRequiredErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<NaptchaRequiredError, Unit> {
    override fun invoke(it: NaptchaRequiredError) {
        // Any exception already in slot 0 is overwritten.
        apiNewException[0] = ApiNewException(
            ApplicationResourceUtils.resources.getString(R.string.naptcha_required_error),
            ApiError.NAPTCHA_REQUIRED
        )
    }
}
