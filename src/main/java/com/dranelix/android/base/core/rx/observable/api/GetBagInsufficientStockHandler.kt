/*
 * Returns a callback that records an insufficient-stock bag error, with the UNSPECIFIED code, in
 * the receiver array's first slot.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

/**
 * The message is read from app resources when the callback runs, not when it is built.
 */
fun (Array<ApiNewException?>).getBagInsufficientStockHandler() = { it: ApiError ->
     this[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.checkout_get_bag_error_insufficient_stock), com.dranelix.core.errors.ApiError.UNSPECIFIED)}
