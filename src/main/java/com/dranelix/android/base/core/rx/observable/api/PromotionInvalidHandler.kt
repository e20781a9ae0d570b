/*
 * Returns a callback that records a localized invalid-promotion error with the
 * BAG_PROMO_CODE_INVALID code in the receiver array.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

/**
 * The SDK error argument is ignored and slot 0 is overwritten on every call.
 */
fun (Array<ApiNewException?>).promotionInvalidHandler() = { it: ApiError ->
     this[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.promotion_error_invalid), com.dranelix.core.errors.ApiError.BAG_PROMO_CODE_INVALID)}
