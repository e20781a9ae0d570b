/*
 * Makes a callback that stores a localized duplicated-promotion error, coded
 * BAG_PROMO_CODE_DUPLICATED, in slot 0 of the receiver array.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

/**
 * Nothing is thrown; the error only becomes visible through the array.
 */
fun (Array<ApiNewException?>).promotionDuplicatedHandler() = { it: ApiError ->
     this[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.promotion_error_duplicated), com.dranelix.core.errors.ApiError.BAG_PROMO_CODE_DUPLICATED)}
