/*
 * Replaces any ApiNewException from the remove-from-bag request with the default error for the
 * generic unknown-bag message, throwing it instead of returning.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiNewException

class RemoveFromBagUnknownErrorHandler(private val observables: BagNewObservables) : (ApiNewException) -> Unit {

    override fun invoke(apiNewException: ApiNewException) {
        throw observables.getDefaultError(R.string.checkout_get_bag_error_unknown)
    }
}
