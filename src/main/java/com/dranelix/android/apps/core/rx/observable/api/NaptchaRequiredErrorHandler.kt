/*
 * Turns a naptcha-required error into an ApiNewException with the naptcha message and code 31,
 * written to slot 0 of the array the caller passed in.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.NaptchaRequiredError
import kotlin.jvm.functions.Function1

internal class NaptchaRequiredErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<NaptchaRequiredError, Unit> {
    override operator fun invoke(it: NaptchaRequiredError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.naptcha_required_error), 31)
    }
}
