/*
 * Returns a callback that puts a localized empty-cart error into slot 0 of the receiver array when
 * invoked.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

/**
 * The array must have at least one element, or the assignment throws
 * ArrayIndexOutOfBoundsException.
 */
fun (Array<ApiNewException?>).getBagCartEmptyHandler() = { it: ApiError ->
     this[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.checkout_error_cart_is_empty), com.dranelix.core.errors.ApiError.UNSPECIFIED)}
