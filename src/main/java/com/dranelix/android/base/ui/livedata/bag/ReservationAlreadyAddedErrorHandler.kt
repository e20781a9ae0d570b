/*
 * Whenever it is called with an SDK ApiError, fills the first slot of the supplied array with the
 * reservation-already-added message.
 */
package com.dranelix.android.base.ui.livedata.bag

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class ReservationAlreadyAddedErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<ApiError, Unit> {

    override fun invoke(it: ApiError) {
        // Any value already in that slot is replaced.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_reservation_already_added), com.dranelix.core.errors.ApiError.UNSPECIFIED)
    }

}
