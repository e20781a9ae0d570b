/*
 * Builds a callback that stores a localized order-lines limit error in the receiver array, leaving
 * the SDK error's details unused.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

/**
 * Differs from the other UNSPECIFIED handlers only in the resource string it loads.
 */
fun (Array<ApiNewException?>).getBagOrderLinesLimitHandler() = { it: ApiError ->
     this[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.checkout_get_bag_error_order_lines_limit), com.dranelix.core.errors.ApiError.UNSPECIFIED)}
