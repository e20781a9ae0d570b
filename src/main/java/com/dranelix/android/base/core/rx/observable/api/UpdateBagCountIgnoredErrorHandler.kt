/*
 * Swallows get-bag-count error responses, leaving the mapper's count at its -1 default.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.bag.error.GetBagErrors

object UpdateBagCountIgnoredErrorHandler : (GetBagErrors) -> Unit {

    override fun invoke(getBagErrors: GetBagErrors) {

    }
}
