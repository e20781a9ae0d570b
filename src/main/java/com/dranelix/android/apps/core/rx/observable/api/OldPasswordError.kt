/*
 * Reports an old-password error, code 21, by replacing slot 0 of the shared array; the array
 * serves as an out-parameter read after invocation.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class OldPasswordError(private val apiNewException: Array<ApiNewException?>) : (ApiError) -> Unit {

    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_error_old_password), 21)
    }

}
