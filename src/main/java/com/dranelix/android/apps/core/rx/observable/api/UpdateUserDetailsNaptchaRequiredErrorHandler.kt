/*
 * Maps a NaptchaRequiredError to an ApiNewException with the naptcha-required message and code 31,
 * the same pair the registration counterpart stores.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.NaptchaRequiredError

internal class UpdateUserDetailsNaptchaRequiredErrorHandler(private val apiNewException: Array<ApiNewException>) : (NaptchaRequiredError) -> Unit {
    override operator fun invoke(it: NaptchaRequiredError) {
        // The array must have at least one element or this write throws.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.naptcha_required_error), 31)
    }
}
