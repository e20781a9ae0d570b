/*
 * Shows reservations together with the user's bag by merging two live data sources into one
 * mediator. Each time either source changes, the mediator recomputes one Resource from the latest
 * values of both. Loading wins over error, and error wins over success. A success needs both a
 * reservations value and a bag value. Adding a reserved item goes through addToBagLiveData, a
 * separate BagLiveData that does not feed the mediator.
 */
package com.dranelix.android.base.ui.viewmodel.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.pojo.bag.BagTransaction
import com.dranelix.android.base.ui.livedata.account.ReservationsLiveData
import com.dranelix.android.base.ui.livedata.bag.BagLiveData
import com.dranelix.android.base.ui.model.GenericDataResource
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.extensions.PairExtensions
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.account.reservations.model.Reservations
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem

class ReservationsViewModel : BaseViewModel() {

    private val reservationsLiveData: ReservationsLiveData = ReservationsLiveData()
    private val getBagLiveData: BagLiveData = BagLiveData()
    /**
     * Separate from getBagLiveData, so add-to-bag results reach the screen here and not through
     * the combined reservations stream.
     */
    val addToBagLiveData: BagLiveData = BagLiveData()
    val reservationsMediatorLiveData: MediatorLiveData<Resource<Pair<Reservations, Bag>>> =
        MediatorLiveData()

    init {
        NapApplication.getComponent().inject(this)
        // Both sources use the same recompute, reading both current values, so the emitted item
        // never depends on which source changed.
        reservationsMediatorLiveData.addSource(reservationsLiveData) {
            reservationsMediatorLiveData.value = combineLatestData(
                reservationsLiveData,
                getBagLiveData
            )
        }
        reservationsMediatorLiveData.addSource(getBagLiveData) {
            reservationsMediatorLiveData.value = combineLatestData(reservationsLiveData, getBagLiveData)
        }
    }

    private fun combineLatestData(
        reservationsData: LiveData<Resource<Reservations>>,
        bagData: LiveData<Resource<GenericDataResource<BagTransaction>>>
    ): Resource<Pair<Reservations, Bag>>? {

        // If either source is still loading, the combined state is loading, even when the other
        // has already failed.
        if (reservationsData.value?.status == Resource.Status.LOADING || (bagData.value?.status == Resource.Status.LOADING)) {
            return Resource.loading()

        } else if (reservationsData.value?.status == Resource.Status.ERROR || bagData.value?.status == Resource.Status.ERROR) {
            // The error is rebuilt as a generic UNSPECIFIED one; the source's own errors are not
            // passed on.
            return Resource.error(
                ApiNewException(
                    NapApplication.getInstance().getString(R.string.error_loading_data_top),
                    ApiError.UNSPECIFIED
                )
            )

        } else if (reservationsData.value?.status == Resource.Status.SUCCESS || bagData.value?.status == Resource.Status.SUCCESS) {
            // Reached when at least one side succeeded, but the data of both sides is still needed
            // here.
            val reservations: Reservations? = reservationsData.value?.data
            // Bag data that is null or not a BagTransaction yields a null bag.
            val bag: Bag? = (bagData.value?.data?.data as? BagTransaction)?.bag
            // When biLet yields null, for example because reservations succeeded but the bag has
            // no data yet, the elvis turns that into the generic error.
            return PairExtensions.biLet(Pair(reservations, bag), { reservations1: Reservations, bag1: Bag ->
                Resource.success(Pair(reservations1, bag1))
            }) ?: return Resource.error(
                ApiNewException(
                    NapApplication.getInstance()
                        .getString(R.string.error_loading_data_top), ApiError.UNSPECIFIED
                )
            )

        }
        // Reached when neither source has a value yet, so the mediator's value is set to null.
        return null
    }


    /**
     * Requests an add of quantity 1 for the given part number, tied to the reservation id.
     */
    fun addBagTransaction(partNumber: String, reservationId: String) {
        addToBagLiveData.transaction(
            BagLiveData.ItemTransaction.ADD_ITEM, BagTransactionItem(
                partNumber,
                1,
                reservationId
            ), true
        )
    }

    /**
     * Only reservations are reloaded; the bag keeps its last value and is combined with the new
     * reservations.
     */
    override fun reloadOnReconnect() {
        reservationsLiveData.getReservations()
    }

    /**
     * Both requests start at once, and the mediator emits again as each one answers.
     */
    fun getReservationsTransaction() {
        reservationsLiveData.getReservations()
        getBagLiveData.getBag()
    }

}
