/*
 * Turns an API error into a localized ApiNewException with code 10. The result goes into slot 0 of
 * an array the caller shares, rather than being returned.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class FirstNameNotProvidedHandler(private val apiNewException: Array<ApiNewException>) : Function1<ApiError, kotlin.Unit> {
    override fun invoke(it: ApiError) {
        // The ApiError argument is ignored. The array needs at least one slot, and any earlier
        // entry is overwritten.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_error_first_name_not_provided), 10)
    }
}
