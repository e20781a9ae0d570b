/*
 * Maps a does-not-exist API error to an ApiNewException with the UNSPECIFIED code and a localized
 * checkout message. The result leaves through a holder array because invoke returns Unit.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

class DoesNotExistErrorHandler(private val errors: Array<ApiNewException>) : (ApiError) -> Unit {

    override fun invoke(apiError: ApiError) {
        // Slot 0 is overwritten on each call, and an empty array makes this throw.
        errors[0] = ApiNewException(
                ApplicationResourceUtils.resources.getString(R.string.checkout_bag_transaction_error_does_not_exist),
                com.dranelix.core.errors.ApiError.UNSPECIFIED)
    }
}
