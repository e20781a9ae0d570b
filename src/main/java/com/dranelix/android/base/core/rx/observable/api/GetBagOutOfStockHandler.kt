/*
 * Returns a callback that stores a localized out-of-stock error, coded UNSPECIFIED, in the
 * receiver array when it runs.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

/**
 * Calling it twice leaves just one error, since both writes target index 0.
 */
fun (Array<ApiNewException?>).getBagOutOfStockHandler() = { it: ApiError ->
     this[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.checkout_get_bag_error_out_of_stock), com.dranelix.core.errors.ApiError.UNSPECIFIED)}
