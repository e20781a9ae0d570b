package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.NaptchaRequiredError

/**
 * Builds the same exception as LoginNaptchaRequiredErrorHandler, so register and login report this case with
 * identical message and code.
 */
class RegisterNaptchaRequiredErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<NaptchaRequiredError, Unit> {
    override fun invoke(it: NaptchaRequiredError) {
        apiNewException[0] = ApiNewException(
            ApplicationResourceUtils.resources.getString(R.string.naptcha_required_error),
            ApiError.NAPTCHA_REQUIRED
        )
    }
}
