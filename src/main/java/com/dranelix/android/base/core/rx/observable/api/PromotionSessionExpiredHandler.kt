/*
 * Makes a callback that stores a localized session-expired error with the EXPIRED_SESSION code in
 * slot 0 when given an SDK SessionExpiredError.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.SessionExpiredError

/**
 * Stores the same message and code as getBagSessionExpiredHandler.
 */
fun (Array<ApiNewException?>).promotionSessionExpiredHandler() = { it: SessionExpiredError ->
     this[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.session_expired_error), ApiError.EXPIRED_SESSION)}
