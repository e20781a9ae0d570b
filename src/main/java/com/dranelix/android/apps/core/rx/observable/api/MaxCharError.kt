/*
 * Acts as an ApiError callback that ignores the error and puts a maximum-characters
 * ApiNewException, code 18, into slot 0 of the shared array.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class MaxCharError(private val apiNewException: Array<ApiNewException?>) : (ApiError) -> Unit {

    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_error_max_char), 18)
    }

}
