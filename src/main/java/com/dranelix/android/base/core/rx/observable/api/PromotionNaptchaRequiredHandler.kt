/*
 * Builds a callback that maps an SDK NaptchaRequiredError to a localized ApiNewException with the
 * NAPTCHA_REQUIRED code, stored in the receiver array.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.NaptchaRequiredError

/**
 * The core ApiError is imported by its short name here, since the SDK type in use is
 * NaptchaRequiredError.
 */
fun (Array<ApiNewException?>).promotionNaptchaRequiredHandler() = { it: NaptchaRequiredError ->
     this[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.naptcha_required_error), ApiError.NAPTCHA_REQUIRED)}
