/*
 * Converts an SDK error into the app's consent-required ApiNewException and stores it in slot 0 of
 * a caller-owned array, which acts as a one-element out parameter.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException

class LoginConsentsRequiredErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<com.obrario.sdk.core.ApiError, Unit> {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // The incoming SDK error is not read, and an empty array would make this write throw.
        apiNewException[0] = ApiNewException(
            ApplicationResourceUtils.resources.getString(R.string.login_consents_required),
            ApiError.CONSENT_NOT_ACCEPTED
        )
    }
}
