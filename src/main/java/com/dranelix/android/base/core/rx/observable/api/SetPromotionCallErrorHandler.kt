/*
 * Returns a callback that ignores the given ApiNewException and throws a default error built from
 * the unknown bag error string.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiNewException

/**
 * setPromotionCall passes this to RequestManager.executeCall.
 */
fun BagNewObservables.setPromotionCallErrorHandler() = { it: ApiNewException ->
     throw getDefaultError(R.string.checkout_get_bag_error_unknown)}
