/*
 * Acts as an ApiError callback that ignores the error and puts a consecutive-characters
 * ApiNewException, code 17, into slot 0 of the array given at construction.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class ConsecutiveCharsError(private val apiNewException: Array<ApiNewException?>) : (ApiError) -> Unit {

    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_password_consecutive_chars), 17)
    }

}
