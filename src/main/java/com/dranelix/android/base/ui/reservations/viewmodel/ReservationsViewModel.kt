/*
 * Drives the reservations screen: it loads reservations and the bag in parallel, exposes a screen
 * state, a row list built by ReservationsFactory, and one-off transaction events. Adding one or
 * all reservations records the pending transaction, emits a loading event, calls an add use case,
 * stores the returned bag on success, then emits a success or error event. getListItems rebuilds
 * the rows, and onAddToBag and onAddAllToBag patch them, from the reservations, bag and
 * transaction fields that the loading and add methods write.
 */
package com.dranelix.android.base.ui.reservations.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.reservations.item.ReservationsFactory
import com.dranelix.android.base.ui.reservations.model.AddAllToBag
import com.dranelix.android.base.ui.reservations.model.AddToBag
import com.dranelix.android.base.ui.reservations.model.ReservationsTransactionEvent
import com.dranelix.android.base.ui.reservations.viewmodel.ReservationsEvents.OnTransactionError
import com.dranelix.android.base.ui.reservations.viewmodel.ReservationsEvents.OnTransactionLoading
import com.dranelix.android.base.ui.reservations.viewmodel.ReservationsEvents.OnTransactionSuccess
import com.dranelix.android.base.ui.reservations.viewmodel.ReservationsState.OnError
import com.dranelix.android.base.ui.reservations.viewmodel.ReservationsState.OnGetReservations
import com.dranelix.android.base.ui.reservations.viewmodel.ReservationsState.OnGetReservationsEmpty
import com.dranelix.android.base.ui.reservations.viewmodel.ReservationsState.OnLoading
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.factories.FlowFactory
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.account.usecase.GetReservationsUseCase
import com.dranelix.domain.bag.usecase.GetBagUseCase
import com.dranelix.domain.common.UseCaseResult.ErrorResult
import com.dranelix.domain.common.UseCaseResult.SuccessResult
import com.dranelix.domain.productdetails.usecase.AddItemToBagUseCase
import com.dranelix.domain.productdetails.usecase.AddItemsToBagUseCase
import com.obrario.sdk.account.reservations.model.ReservationSku
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReservationsViewModel @Inject constructor(
    private val localeManager: LocaleManager,
    internal val getReservationsUseCase: GetReservationsUseCase,
    internal val getBagUseCase: GetBagUseCase,
    internal val addItemToBagUseCase: AddItemToBagUseCase,
    private val addItemsToBagUseCase: AddItemsToBagUseCase,
    private val reservationsFactory: ReservationsFactory
): BaseViewModel() {

    /**
     * Starts as OnLoading because init starts the first load straight away.
     */
    private val _state = MutableStateFlow<ReservationsState>(OnLoading)
    /**
     * Holds mixed row types from the factory and stays empty until getListItems runs.
     */
    private val _listItems = MutableStateFlow<List<Any>>(emptyList())
    internal val _events = FlowFactory.singleEvent<ReservationsEvents>()
    /**
     * Holds the last successfully loaded reservations so list building and add-all can reuse them;
     * a failed load leaves it unchanged.
     */
    private var reservations: List<ReservationSku> = emptyList()
    /**
     * Replaced by each successful load or add; the default Bag() is used until then.
     */
    internal var bag = Bag()
    /**
     * Non-null only between an add's loading event and its result, so a list rebuild in that
     * window passes the in-flight transaction to the factory.
     */
    internal var transaction: ReservationsTransactionEvent? = null

    init {
        getReservations()
    }

    val state: Flow<ReservationsState>
        get() = _state

    val events: Flow<ReservationsEvents>
        get() = _events

    val listItems: Flow<List<Any>>
        get() = _listItems

    val locale: Locale
        get() = localeManager.currencyLocale

    fun getReservations() {
        viewModelScope.launch {
            _state.value = OnLoading
            // Both requests run at once, and both are awaited before branching, so the state
            // always reflects both results.
            val reservationsCall = async { getReservationsUseCase.invoke() }
            val getBagCall = async { getBagUseCase.invoke() }
            val reservationsResult = reservationsCall.await()
            val bagResult = getBagCall.await()


            // Both calls must succeed; if either fails, neither field is updated and the state
            // becomes OnError while the earlier data is kept.
            if (reservationsResult is SuccessResult && bagResult is SuccessResult) {
                reservations = reservationsResult.value.reservations
                bag = bagResult.value

                // A successful response with zero reservations gives OnGetReservationsEmpty
                // instead of OnGetReservations.
                _state.value = if (reservations.isEmpty()) {
                    OnGetReservationsEmpty
                } else {
                    OnGetReservations
                }
            } else {
                _state.value = OnError
            }
        }
    }

    fun getListItems() {
        viewModelScope.launch {
            // Builds from whatever the fields hold now, so it must be called again to show a newer
            // load or bag.
            _listItems.value = reservationsFactory.create(reservations, bag, transaction, locale)
        }
    }

    fun addToBagTransaction(partNumber: String, reservationId: String) {
        viewModelScope.launch {
            val type = AddToBag(reservationId, partNumber)
            transaction = type
            // transaction is set before the loading event is emitted, so a rebuild triggered by
            // that event already sees it.
            _events.emit(OnTransactionLoading(type))

            val result = addItemToBagUseCase.invoke(partNumber, reservationId, true)
            val event = when(result) {
                is ErrorResult -> OnTransactionError(result.apiError?.stringResource, type)
                is SuccessResult -> {
                    bag = result.value
                    OnTransactionSuccess(result.value, type)
                }
            }
            // Cleared before the result is emitted, so a rebuild after that event no longer shows
            // the item as in progress.
            transaction = null
            _events.emit(event)
        }
    }

    fun addAllToBagTransaction() {
        viewModelScope.launch {
            // Each reservation becomes one item with quantity 1; with no reservations, the use
            // case is still called with an empty list.
            val items = reservations.map { BagTransactionItem(it.partNumber, 1, it.reservationId) }
            val type = AddAllToBag
            transaction = type
            _events.emit(OnTransactionLoading(type))
            val result = addItemsToBagUseCase.invoke(items, true)
            val event = when(result) {
                is ErrorResult -> OnTransactionError(result.apiError?.stringResource, type)
                is SuccessResult -> {
                    bag = result.value
                    OnTransactionSuccess(result.value, type)
                }
            }
            transaction = null
            _events.emit(event)
        }
    }

    fun onAddToBag(partNumber: String, reservationId: String, isLoading: Boolean, isTransactionSuccess: Boolean) {
        viewModelScope.launch {

            // Patches the latest row list in place through the factory instead of rebuilding it
            // from reservations.
            _listItems.value = reservationsFactory.onAddToBagTransaction(
                _listItems.value,
                reservationId,
                partNumber,
                isLoading,
                isTransactionSuccess
            )
        }
    }

    fun onAddAllToBag(isLoading: Boolean) {
        viewModelScope.launch {
            // Passes the current bag, which after a successful add-all is already the bag the use
            // case returned.
            _listItems.value = reservationsFactory.onAddAllToBagTransaction(
                _listItems.value,
                isLoading,
                bag
            )
        }
    }

    override fun reloadOnReconnect() {
        // An empty list also follows a failed or empty load, so both cases reload on reconnect.
        if (reservations.isEmpty()) getReservations()
    }

}
