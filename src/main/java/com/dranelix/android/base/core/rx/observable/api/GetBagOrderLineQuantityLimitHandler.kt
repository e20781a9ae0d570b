/*
 * Builds a callback that turns an SDK order-line quantity limit error into a localized
 * ApiNewException stored at index 0.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

/**
 * A later call to any handler sharing this array replaces the error stored here.
 */
fun (Array<ApiNewException?>).getBagOrderLineQuantityLimitHandler() = { it: ApiError ->
     this[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.checkout_get_bag_error_order_line_quantity_limit), com.dranelix.core.errors.ApiError.UNSPECIFIED)}
