/*
 * Returns a callback that records a localized order quantity limit error in slot 0 of the receiver
 * array.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

/**
 * Each invocation builds a fresh ApiNewException, so no stored object is shared between calls.
 */
fun (Array<ApiNewException?>).getBagOrderQuantityLimitHandler() = { it: ApiError ->
     this[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.checkout_get_bag_error_order_quantity_limit), com.dranelix.core.errors.ApiError.UNSPECIFIED)}
