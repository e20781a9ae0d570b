/*
 * Turns a SessionExpiredError into an ApiNewException with the localized session-expired message
 * and code 9, and stores it in slot 0 of the array passed to the constructor.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.SessionExpiredError

internal class AccountObservablesHandleUpdateAddressErrors13(private val apiNewException: Array<ApiNewException?>) : (SessionExpiredError) -> Unit {
    override fun invoke(it: com.obrario.sdk.core.SessionExpiredError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.session_expired_error), 9)
    }
}
