/*
 * Returns a callback that records a localized promotion-limit error, coded
 * BAG_PROMO_CODE_LIMIT_REACHED, at index 0 of the receiver array.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

/**
 * An empty receiver array makes the callback fail with ArrayIndexOutOfBoundsException.
 */
fun (Array<ApiNewException?>).promotionLimitHandler() = { it: ApiError ->
     this[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.promotion_error_limit), com.dranelix.core.errors.ApiError.BAG_PROMO_CODE_LIMIT_REACHED)}
