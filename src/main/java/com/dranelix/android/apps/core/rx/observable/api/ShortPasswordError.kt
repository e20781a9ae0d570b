/*
 * Reports a too-short password by writing an ApiNewException with code 16 into slot 0 of the
 * shared array, ignoring the ApiError's contents.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class ShortPasswordError(private val apiNewException: Array<ApiNewException?>) : (ApiError) -> Unit {

    override fun invoke(it: ApiError) {
        // The message is formatted with the register_password_length integer resource.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_password_short, NapApplication.getInstance().resources.getInteger(R.integer.register_password_length)), 16)
    }

}
