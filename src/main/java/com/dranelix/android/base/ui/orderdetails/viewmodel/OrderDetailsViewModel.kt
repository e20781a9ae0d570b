/*
 * Loads one order's details for display and adds delivery tracking for each shipment before
 * publishing them as a Loaded state. Either init overload emits Loading, loads the country entity,
 * and then fetches the summary by external id or uses the one it was given, ending in Loaded or
 * Error. The country entity and its return window then feed buildList, which turns the loaded data
 * into list items. A reconnect repeats the fetch from whichever source init stored. A second flow
 * follows the return-label request from Loading to Success or Error.
 */
package com.dranelix.android.base.ui.orderdetails.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.orderdetails.item.OrderDetailsFactory
import com.dranelix.android.base.ui.orderdetails.model.OrderDetailsData
import com.dranelix.android.base.ui.orderdetails.model.OrderDetailsListItem
import com.dranelix.android.base.ui.orderdetails.model.OrderDetailsState
import com.dranelix.android.base.ui.orderdetails.model.ReturnDocumentsError
import com.dranelix.android.base.ui.orderdetails.model.ReturnDocumentsLoaded
import com.dranelix.android.base.ui.orderdetails.model.ReturnDocumentsLoading
import com.dranelix.android.base.ui.orderdetails.model.ReturnDocumentsState
import com.dranelix.android.base.ui.orderdetails.model.ReturnDocumentsSuccess
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.ConfigurationUtils
import com.dranelix.core.extensions.notEquals
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.country.usecase.GetCountryUseCase
import com.dranelix.domain.deliverytracking.DeliveryTrackingManager
import com.dranelix.domain.deliverytracking.usecase.GetDeliveryTrackingUseCase
import com.dranelix.domain.orderdetails.extensions.isPremierOrder
import com.dranelix.domain.orderdetails.usecase.GetOrderDetailsUseCase
import com.dranelix.domain.orderdetails.usecase.ReturnOrderLabelUseCase
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.settings.ComponentsAppSetting
import com.obrario.configuration.pojo.Components
import com.obrario.configuration.pojo.Message
import com.obrario.sdk.account.order.model.OrderDetailsSummary
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OrderDetailsViewModel @Inject constructor(
        private val getOrderDetailsUseCase: GetOrderDetailsUseCase,
        private val getDeliveryTrackingUseCase: GetDeliveryTrackingUseCase,
        private val getCountryUseCase: GetCountryUseCase,
        private val orderDetailsFactory: OrderDetailsFactory,
        private val deliveryTrackingManager: DeliveryTrackingManager,
        private val countryManager: CountryManager,
        private val localeManager: LocaleManager,
        private val componentsAppSetting: ComponentsAppSetting,
        private val appTracker: TrackerFacade,
        private val returnOrderLabelUseCase: ReturnOrderLabelUseCase,
) : BaseViewModel() {

    private var countryEntity: CountryEntity? = null
    /**
     * Falls back to NO_RETURN_WINDOW when the country entity was never loaded or its lookup
     * failed.
     */
    private val returnWindow get() = countryEntity?.returnWindow ?: NO_RETURN_WINDOW

    private var orderDetails: OrderDetailsSummary? = null
    /**
     * Stays empty unless init(String) was called.
     */
    private var externalOrderId = ""

    private val countryIso get() = countryManager.getCountryIso()
    private val locale get() = localeManager.getLocale()

    /**
     * Gives an empty list when the stored setting is not a List.
     */
    val components get() = componentsAppSetting.get() as? List<Components> ?: emptyList()

    /**
     * Built once, on first use in buildList, from the components and country ISO at that moment,
     * so later changes to either are not picked up.
     */
    private val orderMessage by lazy { orderMessage() }
    /**
     * Null unless the current state is Loaded.
     */
    val orderDetailsData: OrderDetailsData? get() = (_state.value as? OrderDetailsState.Loaded)?.orderDetailsData
    /**
     * The summary's own external id wins; otherwise the id passed to init(String), or an empty
     * string if neither init ran.
     */
    val orderId: String get() = orderDetails?.externalOrderID ?: externalOrderId

    private val _state = MutableStateFlow<OrderDetailsState>(OrderDetailsState.Loading)
    val state: StateFlow<OrderDetailsState>
        get() = _state

    private val _transactionState = MutableStateFlow<ReturnDocumentsState>(ReturnDocumentsLoaded)
    val transactionState: StateFlow<ReturnDocumentsState>
        get() = _transactionState

    private fun orderMessage(): Message = ConfigurationUtils.getMessage(
            components = components,
            countryCode = countryIso,
            messageSection = ConfigurationUtils.MessageSection.MESSAGE_ORDER_DETAILS
    )

    /**
     * Maps a failed lookup to null so the caller's filterNotNull drops that shipment.
     */
    private suspend fun getDeliveryTracking(orderId: String, trackingId: String) =
            when (val result = getDeliveryTrackingUseCase(orderId, trackingId)) {
                is UseCaseResult.SuccessResult -> result.value
                is UseCaseResult.ErrorResult -> null
            }

    /**
     * Legacy orders can not track deliveries.
     */
    private suspend fun getDeliveryTrackings(orderDetailsSummary: OrderDetailsSummary) =
        runCatching {
            // Legacy orders skip every tracking call and get an empty list.
            if (orderDetailsSummary.isLegacyOrder()) {
                emptyList()
            } else {
                val orderId = orderDetailsSummary.externalOrderID.orEmpty()
                val isPremierOrder = orderDetailsSummary.isPremierOrder()
                // coroutineScope keeps this call suspended until every per-shipment async
                // finishes, and awaitAll returns results in shipment order. With three shipments
                // where the second is skipped and the third fails, the list holds only the first
                // tracking. Any exception thrown inside is caught by runCatching and becomes an
                // empty list, so tracking problems never stop the details from loading.
                coroutineScope {
                    orderDetailsSummary.shipments
                            .map { shipmentSummary ->
                                async {
                                    val trackingId: String? = shipmentSummary.courierTrackingId

                                    // The manager decides for each shipment, using the order id,
                                    // tracking id, premier flag and ship time, whether a tracking
                                    // request is made at all.
                                    val shouldCallDeliveryTracking = deliveryTrackingManager.shouldCallDeliveryTracking(
                                            orderId, trackingId, isPremierOrder, shipmentSummary.timeShipped,
                                    )

                                    return@async if (shouldCallDeliveryTracking) {
                                        // A null tracking id only reaches here as an empty string.
                                        getDeliveryTracking(orderId, trackingId.orEmpty())
                                    } else {
                                        null
                                    }
                                }
                            }
                            .awaitAll()
                            .filterNotNull()
                }
            }
        }.getOrDefault(emptyList())

    /**
     * A failed fetch ends in the Error state with the use case's API error; no tracking is
     * requested.
     */
    private suspend fun getOrderDetails(orderId: String) {
        when (val result = getOrderDetailsUseCase(orderId)) {
            is UseCaseResult.SuccessResult -> getOrderDetailsSuccess(result.value)
            is UseCaseResult.ErrorResult -> _state.emit(OrderDetailsState.Error(apiError = result.apiError))
        }
    }

    /**
     * Tracking is fetched before Loaded is emitted, so every Loaded state already carries its
     * tracking list, possibly empty.
     */
    private suspend fun getOrderDetailsSuccess(orderDetailsSummary: OrderDetailsSummary) {
        val deliveryTrackings = getDeliveryTrackings(orderDetailsSummary)
        val orderDetailsData = OrderDetailsData(orderDetailsSummary, deliveryTrackings)
        _state.emit(OrderDetailsState.Loaded(orderDetailsData))
    }

    /**
     * Reads countryEntity, returnWindow and orderMessage, so it should run only after init has
     * loaded the country, which the Loaded state guarantees.
     */
    fun buildList(orderDetailsData: OrderDetailsData, findInStoreItemTitle: String?, context: Context): List<OrderDetailsListItem> {
        return orderDetailsFactory.create(
                orderDetailsData = orderDetailsData,
                locale = locale,
                returnWindow = returnWindow,
                countryEntity = countryEntity,
                orderMessage = orderMessage,
                findInStoreItemTitle = findInStoreItemTitle,
                context = context,
        )
    }

    fun init(externalOrderId: String) {
        this.externalOrderId = externalOrderId
        viewModelScope.launch {
            _state.emit(OrderDetailsState.Loading)
            // The country is loaded before the details so that it is in place by the time Loaded
            // reaches observers.
            loadCountryEntity()
            getOrderDetails(externalOrderId)
        }
    }

    /**
     * Uses the given summary directly; only delivery tracking is fetched.
     */
    fun init(orderDetails: OrderDetailsSummary) {
        this.orderDetails = orderDetails
        viewModelScope.launch {
            _state.emit(OrderDetailsState.Loading)
            loadCountryEntity()
            getOrderDetailsSuccess(orderDetails)
        }
    }

    private suspend fun loadCountryEntity() {
        val result = getCountryUseCase()
        // A failed lookup leaves countryEntity null, which makes returnWindow NO_RETURN_WINDOW.
        countryEntity = (result as? UseCaseResult.SuccessResult)?.value
    }

    fun isCountryDifferentToShippingAddress(shippingCountryIso: String?): Boolean {
        // Compares ignoring case, so "gb" and "GB" count as the same country.
        return shippingCountryIso.notEquals(other = countryIso, ignoreCase = true)
    }

    fun isPlayServicesAvailable(): Boolean = ApplicationUtils.isPlayServicesAvailable()

    /**
     * Reuses the stored summary when there is one, and otherwise fetches by the stored external
     * id; unlike init, it emits no Loading state first.
     */
    override fun reloadOnReconnect() {
        viewModelScope.launch {
            orderDetails?.let { getOrderDetailsSuccess(it) } ?: getOrderDetails(externalOrderId)
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        appTracker.trackEvent(event)
    }

    /**
     * Only success or failure is read from the use case; its returned value is not used.
     */
    fun createReturnLabel(orderId: String, returnId: String, email: String?) {
        viewModelScope.launch {
            // Observers see Loading for as long as the request runs, and then exactly one of
            // Success or Error.
            _transactionState.value = ReturnDocumentsLoading
            when (returnOrderLabelUseCase(orderId, returnId, email)) {
                is UseCaseResult.SuccessResult -> {
                    _transactionState.value = ReturnDocumentsSuccess
                }
                is UseCaseResult.ErrorResult -> {
                    _transactionState.value = ReturnDocumentsError
                }
            }
        }
    }

    companion object {
        /**
         * Sentinel meaning no return window is known.
         */
        private const val NO_RETURN_WINDOW = -1
    }
}
