/*
 * Maps a NaptchaRequiredError to an ApiNewException with the naptcha-required message and code 31,
 * where the registration password handlers use code 5.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.NaptchaRequiredError

internal class RegisterNaptchaRequiredErrorHandler(private val apiNewException: Array<ApiNewException>) : (NaptchaRequiredError) -> Unit {
    override operator fun invoke(it: NaptchaRequiredError) {
        // An empty array makes this write throw instead of recording the error.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.naptcha_required_error), 31)
    }
}
