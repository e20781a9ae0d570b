/*
 * Drives the address book screen: it loads addresses through GetAddressBookUseCase, removes them
 * through RemoveAddressUseCase and builds list rows with the section factory. Each load or removal
 * runs in viewModelScope and publishes state objects on state, and a failed removal also emits
 * DisplayRemoveAddressError on event. Fetched addresses are not kept here, so the observer must
 * pass them back through updateAddresses before getListItems can emit rows. After a successful
 * removal, removeAddressFromList keeps that local copy in step.
 */
package com.dranelix.android.base.ui.account.addressbook.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.account.addressbook.model.AddressBookListItem
import com.dranelix.android.base.ui.account.addressbook.model.AddressBookSectionFactory
import com.dranelix.android.base.ui.account.addressbook.model.AddressBookTransaction
import com.dranelix.android.base.ui.account.addressbook.model.DisplayRemoveAddressError
import com.dranelix.android.base.ui.account.addressbook.model.InitError
import com.dranelix.android.base.ui.account.addressbook.model.InitLoading
import com.dranelix.android.base.ui.account.addressbook.model.InitSuccess
import com.dranelix.android.base.ui.account.addressbook.model.RefreshError
import com.dranelix.android.base.ui.account.addressbook.model.RefreshLoading
import com.dranelix.android.base.ui.account.addressbook.model.RefreshSuccess
import com.dranelix.android.base.ui.account.addressbook.model.RemoveAddressError
import com.dranelix.android.base.ui.account.addressbook.model.RemoveAddressLoading
import com.dranelix.android.base.ui.account.addressbook.model.RemoveAddressSuccess
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.factories.FlowFactory
import com.dranelix.domain.account.addressbook.usecase.GetAddressBookUseCase
import com.dranelix.domain.account.addressbook.usecase.RemoveAddressUseCase
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.account.address.model.Address
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddressBookViewModel @Inject constructor(
    private val getAddressBookUseCase: GetAddressBookUseCase,
    private val removeAddressUseCase: RemoveAddressUseCase,
    private val sectionFactory: AddressBookSectionFactory,
    private val appTracker: TrackerFacade,
) : BaseViewModel() {

    /**
     * Starts at InitLoading, so collectors see loading before the first fetch finishes. The flow
     * is typed Any, so collectors must match on the concrete state classes.
     */
    private val _state = MutableStateFlow<Any>(InitLoading)
    private val _listItems = FlowFactory.singleEvent<List<AddressBookListItem>>(1)
    val listItems: Flow<List<AddressBookListItem>> get() = _listItems

    private val _event = FlowFactory.singleEvent<Any>()
    val event: Flow<Any> get() = _event

    /**
     * Null until updateTransaction is called; the current value goes into every
     * sectionFactory.create call.
     */
    private var transaction: AddressBookTransaction? = null

    val state: StateFlow<Any> get() = _state

    /**
     * Local copy used to build rows, written only by updateAddresses and removeAddressFromList,
     * never by the fetch results themselves.
     */
    private var addresses: List<Address> = listOf()

    init {
        // The first fetch starts as soon as the view model is created, without the screen asking.
        getAddresses()
    }

    fun getPlaceholders() {
        viewModelScope.launch {
            _listItems.emit(sectionFactory.createPlaceholders())
        }
    }

    private fun getAddresses() {
        viewModelScope.launch {
            // This matters when reloadOnReconnect reruns the load after InitError or InitSuccess,
            // since state then returns to loading.
            _state.emit(InitLoading)
            val state = when (val result = getAddressBookUseCase()) {
                is UseCaseResult.ErrorResult -> InitError
                is UseCaseResult.SuccessResult -> InitSuccess(result.value)
            }
            _state.emit(state)
        }
    }

    fun refreshAddresses() {
        viewModelScope.launch {
            // Separate Refresh states let observers tell a refresh apart from the initial load.
            _state.emit(RefreshLoading)
            val state = when (val result = getAddressBookUseCase()) {
                is UseCaseResult.ErrorResult -> RefreshError
                is UseCaseResult.SuccessResult -> RefreshSuccess(result.value)
            }
            _state.emit(state)
        }
    }

    fun removeAddress(address: Address) {
        viewModelScope.launch {
            val addressId = address.id
            _state.emit(RemoveAddressLoading(addressId))
            val result = removeAddressUseCase(addressId)
            when (result) {
                is UseCaseResult.ErrorResult -> {
                    // The event is emitted before the error state, because RemoveAddressError
                    // carries no address of its own.
                    _event.emit(DisplayRemoveAddressError)
                    _state.emit(RemoveAddressError)
                }
                is UseCaseResult.SuccessResult -> {
                    // The local addresses list is not changed here; the caller must follow up with
                    // removeAddressFromList.
                    _state.emit(RemoveAddressSuccess(address))
                }
            }
        }
    }

    fun removeAddressFromList(address: Address) {
        val addressesToMutate = addresses.toMutableList()
        // Drops only the first element equal to address, and leaves the list unchanged if none
        // matches.
        addressesToMutate.remove(address)
        addresses = addressesToMutate.toList()
        // An empty list is reported as InitSuccess(emptyList()) because getListItems emits nothing
        // when there are no addresses.
        if (addresses.isEmpty()) {
            viewModelScope.launch {
                _state.emit(InitSuccess(emptyList()))
            }
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        appTracker.trackEvent(event)
    }

    fun trackScreen(screenName: String, pageType: String, pageTitle: String) {
        appTracker.trackEvent(
            AnalyticsEvent.ScreenView(
                screenName = screenName,
                pageType = pageType,
                pageTitle = pageTitle
            ),
        )
    }

    fun updateAddresses(addresses: List<Address>) {
        // Descending order puts true before false, so primary shipping comes first and primary
        // billing second; for example A(shipping=false, billing=true), B(true, false) and C(false,
        // false) become B, A, C.
        this.addresses = addresses.sortedWith(compareByDescending<Address> { it.primaryShipping }.thenByDescending { it.primaryBilling })
    }

    fun getListItems() {
        // With no addresses, nothing is emitted and collectors keep whatever rows they last
        // received.
        if (addresses.isNotEmpty()) {
            viewModelScope.launch {
                _listItems.emit(sectionFactory.create(addresses, transaction))
            }
        }
    }

    override fun reloadOnReconnect() {
        getAddresses()
    }

    fun updateTransaction(transaction: AddressBookTransaction?) {
        this.transaction = transaction
    }
}
