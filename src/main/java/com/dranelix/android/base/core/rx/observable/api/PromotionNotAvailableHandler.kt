/*
 * Builds a callback that stores a localized promotion-not-available error, coded
 * BAG_PROMO_CODE_UNAVAILABLE, in the receiver array's first slot.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

/**
 * The message string is resolved each time the callback runs.
 */
fun (Array<ApiNewException?>).promotionNotAvailableHandler() = { it: ApiError ->
     this[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.promotion_error_not_available), com.dranelix.core.errors.ApiError.BAG_PROMO_CODE_UNAVAILABLE)}
