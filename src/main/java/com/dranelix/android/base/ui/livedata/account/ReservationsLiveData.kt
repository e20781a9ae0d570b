/*
 * Loads reservations on the Default dispatcher, posting loading first and then either success with
 * the result or an error built from the reservations error string.
 */
package com.dranelix.android.base.ui.livedata.account

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.account.reservations.model.Reservations
import com.obrario.wcs.account.reservations.getreservations.GetReservationsFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class ReservationsLiveData : TransactionLiveData<Resource<Reservations>>(), CoroutineScope {

    @Inject
    lateinit var getReservationsFactory : GetReservationsFactory

    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * Builds a new exception on each call, so both failure paths share one message without sharing
     * one instance.
     */
    private fun getDefaultError() =
        ApiNewException(NapApplication.getInstance().getString(R.string.reservations_error), ApiError.UNSPECIFIED)

    fun getReservations() = launch(Dispatchers.Default) {
        // Posting loading before the request lets observers show progress; postValue is needed
        // because this runs off the main thread.
        postValue(Resource.loading())

        // If executeCall returns null, the ?. call skips isSuccessfulOrElse, so neither of its
        // branches posts.
        RequestManager.executeCall(getReservationsFactory.createRequest(), {
            postValue(Resource.error(getDefaultError()))
        })?.isSuccessfulOrElse({ result ->
            postValue(Resource.success(result))

        }, {
            postValue(Resource.error(getDefaultError()))
        })
    }
}
