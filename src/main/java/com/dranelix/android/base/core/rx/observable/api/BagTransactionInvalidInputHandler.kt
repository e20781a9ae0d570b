/*
 * Makes a callback that records a localized invalid-input bag transaction error in the receiver
 * array instead of throwing it.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

/**
 * Nothing happens until the callback runs; each run overwrites slot 0 and ignores the SDK error it
 * receives.
 */
fun (Array<ApiNewException?>).bagTransactionInvalidInputHandler() = { it: ApiError ->
     this[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.checkout_bag_transaction_error_invalid_input), com.dranelix.core.errors.ApiError.UNSPECIFIED)}
