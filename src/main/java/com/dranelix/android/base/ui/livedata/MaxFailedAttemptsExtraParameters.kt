package com.dranelix.android.base.ui.livedata

import com.obrario.sdk.user.error.model.MaxFailedAttemptsReachedError

/**
 * The extra parameters of a locked-out login error: the time to wait, as a string, under
 * "EXTRA_PARAMETER_LOGIN_ID" (the sign-in screen builds its wait message from it).
 */
class MaxFailedAttemptsExtraParameters(error: MaxFailedAttemptsReachedError) : HashMap<String, Any?>() {
    init {
        put("EXTRA_PARAMETER_LOGIN_ID", error.timeToWait.toString())
    }
}
