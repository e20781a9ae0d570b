/*
 * Makes a callback that stores a localized missing-commands error, coded UNSPECIFIED, in the first
 * slot of the receiver array.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

/**
 * The core ApiError is written out in full because the imported SDK ApiError already holds that
 * simple name here.
 */
fun (Array<ApiNewException?>).bagTransactionMissingCommandsHandler() = { it: ApiError ->
     this[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.checkout_bag_transaction_error_missing_commands_parameter), com.dranelix.core.errors.ApiError.UNSPECIFIED)}
