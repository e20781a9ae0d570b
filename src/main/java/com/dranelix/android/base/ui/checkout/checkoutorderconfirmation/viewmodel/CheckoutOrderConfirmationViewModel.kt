/*
 * Backs the order confirmation screen. Order id, order number, email and an optional checkout are
 * read once from the saved state at construction. Calling loadData sets Loading, then in one
 * coroutine loads sustainability messages, country contact details and, when an order id exists,
 * the bag. Those results are stored in mutable fields and combined by the factory into a single
 * Success state. The tracking methods, fraudCheck and updateBagCount read the same checkout field,
 * so they only see the fetched bag once loadData's coroutine has finished.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lexisnexisrisk.threatmetrix.TMXProfiling
import com.lexisnexisrisk.threatmetrix.TMXProfilingOptions
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.analytics.optimizely.OptimizelyEvent
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.CheckoutOrderConfirmationState
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item.CheckoutOrderConfirmationFactory
import com.dranelix.android.base.ui.checkout.landing.viewmodel.CheckoutTracker
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ContactsModelMapper
import com.dranelix.android.base.ui.livedata.checkout.SustainabilityMessagingUseCase
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.ConfigurationMessage
import com.dranelix.android.base.utils.ConfigurationUtils
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.L
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.bag.usecase.GetBagUseCase
import com.dranelix.domain.checkout.model.SustainabilityItem
import com.dranelix.domain.common.UseCaseResult.ErrorResult
import com.dranelix.domain.common.UseCaseResult.SuccessResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.country.usecase.GetCountryUseCase
import com.dranelix.domain.language.LanguageManager
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.environment.EnvironmentManager
import com.dranelix.persistence.settings.AffiliateTrackingAppSetting
import com.dranelix.persistence.settings.ComponentsAppSetting
import com.obrario.configuration.pojo.Components
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.OptimizelyBagAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.qualtrics.digital.TargetingResult
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.Checkout
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt supplies every constructor argument, including the SavedStateHandle that carries the
 * navigation arguments under the companion object's keys.
 */
@HiltViewModel
class CheckoutOrderConfirmationViewModel @Inject constructor(
        brand: Brand,
        private val sustainabilityMessagingUseCase: SustainabilityMessagingUseCase,
        private val getCountryUseCase: GetCountryUseCase,
        private val getBagUseCase: GetBagUseCase,
        private val checkoutOrderConfirmationFactory: CheckoutOrderConfirmationFactory,
        private val environmentManager: EnvironmentManager,
        private val languageManager: LanguageManager,
        private val countryManager: CountryManager,
        private val environmentAppSetting: EnvironmentAppSetting,
        private val userAppSetting: UserAppSetting,
        private val affiliateTrackingAppSetting: AffiliateTrackingAppSetting,
        private val optimizelyBagAppSetting: OptimizelyBagAppSetting,
        private val componentsAppSetting: ComponentsAppSetting,
        private val contactModelMapper: ContactsModelMapper,
        private val bagUtils: BagUtils,
        private val appTracker: TrackerFacade,
        private val checkoutTracker: CheckoutTracker,
        savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * An absent id becomes the empty string, which makes loadData skip the bag fetch and leaves
     * isNativeCheckout true.
     */
    private val orderId: String = savedStateHandle.get<String>(ORDER_ID) ?: ""
    private val orderNumber: String = savedStateHandle.get<String>(ORDER_NUMBER) ?: ""
    /**
     * Stays null when no email was passed, and is handed to the factory as lastEmailUsedToSignIn.
     */
    private val email: String? = savedStateHandle.get<String>(EMAIL)
    /**
     * If no checkout was saved, a minimal one is built from the saved id and order number; a
     * successful getBag later replaces it entirely.
     */
    private var checkout: Checkout = savedStateHandle.get<Checkout>(CHECKOUT)
            ?: Checkout(orderId = orderId, bag = Bag(orderNumber = orderNumber))
    /**
     * These four fields are filled only by successful loads in getCountry and
     * loadSustainabilityMessaging; on an error they keep their previous value, null at first.
     */
    private var customerCarePhone: String? = null
    private var customerCareEmail: String? = null
    private var countryEntity: CountryEntity? = null
    private var sustainabilityMessages: List<SustainabilityItem>? = null
    val isTon = brand.isTon

    /**
     * Set only when the sustainability toggle is on; nothing else in this class reads it.
     */
    private var cmsPageKey: String = ""
    /**
     * Becomes false once loadData sees a non-empty order id, and is reported by
     * trackPurchaseEvent.
     */
    private var isNativeCheckout = true
    private val _state: MutableLiveData<CheckoutOrderConfirmationState> = MutableLiveData()
    val state: LiveData<CheckoutOrderConfirmationState> = _state

    /**
     * Public and mutable; nothing in this class assigns or reads it.
     */
    var npsTargetingResult: TargetingResult? = null

    /**
     * Recomputed on every read from the current environment setting, so fraudCheck sees the latest
     * value.
     */
    private val environment
        get() = environmentManager.getEnvironment(environmentAppSetting.get())
    val countryIso
        get() = countryManager.getCountryIso()
    val languageIso
        get() = languageManager.getLanguageIso().orEmpty()
    val user
        get() = userAppSetting.get()

    /**
     * The defaults create fresh profiling options and use the shared profiling instance, and
     * callers may pass their own.
     */
    fun fraudCheck(
            profilingOptions: TMXProfilingOptions = TMXProfilingOptions(),
            tmxProfiling: TMXProfiling = TMXProfiling.getInstance()
    ) {
        // Device profiling only runs against the live environment
        if (environment == "live-production") {
            // The session id is the current checkout's order id, with null turned into an empty
            // string.
            val orderId: String? = checkout?.orderId
            // Any exception from setting the session or starting profiling is logged and
            // swallowed, so the caller never sees it. The completion callback is empty.
            runCatching {
                profilingOptions.setSessionID(orderId.orEmpty())
                tmxProfiling.profile(profilingOptions) {}
            }.onFailure { exception ->
                L.e("DALSALIO", exception, "Error from dalsalio server")
            }
        }
    }

    private suspend fun getBag(
            orderId: String,
            orderNumber: String
    ) {
        // On ErrorResult the existing checkout is kept unchanged.
        when (val result = getBagUseCase(orderId = orderId)) {
            is SuccessResult -> {
                var result = result.value
                // Fall back to the known order number when the bag has none
                if (result.orderNumber.isNullOrBlank()) {
                    // For example, a fetched bag with a blank order number takes the saved order
                    // number, while a bag that has its own number keeps it.
                    result = result.copy(orderNumber = orderNumber)
                }
                checkout = Checkout(orderId = orderId, bag = result)
            }
            is ErrorResult -> {
            }
        }
    }

    private suspend fun getCountry() {
        when (val result = getCountryUseCase()) {
            is SuccessResult -> {
                // The mapper may return null, in which case both the phone and the email are
                // stored as null.
                val customerCareInformation = contactModelMapper.getCustomerCareInformation(result.value)
                countryEntity = result.value
                customerCarePhone = customerCareInformation?.telephone
                customerCareEmail = customerCareInformation?.email
            }
            is ErrorResult -> {
            }
        }
    }

    /**
     * The override is empty, so reconnecting does not reload anything.
     */
    override fun reloadOnReconnect() {
    }

    /**
     * Returns null until getCountry has stored a country, and also returns null when no order
     * confirmation message is configured for the current country.
     */
    private fun getOrderConfirmationMessage(): ConfigurationMessage? =
        countryEntity?.let {
            val message = ConfigurationUtils
                    .getMessage(
                            components = (componentsAppSetting.get() as? List<Components>) ?: emptyList(),
                            country = countryIso,
                            messageSection = ConfigurationUtils.MessageSection.MESSAGE_ORDER_CONFIRMATION,
                    )

            message
                    ?.let { it ->
                        val messageCopy = it.copy
                                .let {
                                    // Picks the copy for the current language from the message's
                                    // copy, falling back to the country's default as chosen by the
                                    // utility.
                                    ConfigurationUtils.findByLanguageOrDefault(
                                            country = countryEntity,
                                            serviceMessages = it,
                                            languageIso = languageManager.getLanguageIso().orEmpty(),
                                    )
                                }
                        ConfigurationMessage(
                                type = it.type,
                                copy = messageCopy,
                        )
                    }
        }

    private fun isCheckoutSustainabilityEnabled() = FeatureToggleUtils.enableCheckoutSustainability()

    private suspend fun loadSustainabilityMessaging(cmsPageKey: String) {
        // With the toggle off, neither the page key nor the messages are stored, and the factory
        // receives null items.
        if (!isCheckoutSustainabilityEnabled()) return
        this.cmsPageKey = cmsPageKey
        when (val sustainabilityResult = sustainabilityMessagingUseCase(cmsPageKey)) {
            is SuccessResult -> {
                sustainabilityMessages = sustainabilityResult.value
                // Only the first item loses its divider; an empty list is left untouched.
                sustainabilityMessages?.firstOrNull()?.showDivider = false
            }
            is ErrorResult -> {
            }
        }
    }

    fun clearAffiliateTracking() {
        affiliateTrackingAppSetting.clear()
    }

    /**
     * The steps run in sequence inside one coroutine, so the country and the bag are already
     * stored when the factory runs.
     */
    fun loadData(cmsPageKey: String) {
        _state.value = CheckoutOrderConfirmationState.Loading
        viewModelScope.launch {
            loadSustainabilityMessaging(cmsPageKey)
            getCountry()
            // A non-empty order id marks the order as non-native and replaces the checkout with
            // the fetched bag.
            if (orderId.isNotEmpty()) {
                isNativeCheckout = false
                getBag(
                        orderId,
                        orderNumber,
                )
            }
            // Success is posted even when every load failed; in that case the factory gets the
            // saved checkout and null contact details and messages.
            _state.value = CheckoutOrderConfirmationState.Success(
                    checkoutOrderConfirmationFactory.create(
                            checkout = checkout,
                            isUserEnrollToSustainability = isCheckoutSustainabilityEnabled(),
                            countryIso = countryIso,
                            languageIso = languageIso,
                            contactEmail = customerCareEmail,
                            contactName = customerCarePhone,
                            user = user,
                            sustainabilityItems = sustainabilityMessages,
                            lastEmailUsedToSignIn = email,
                            configurationMessage = getOrderConfirmationMessage(),
                    )
            )
        }
    }

    fun trackEvent(
            event: AnalyticsEvent
    ) {
        appTracker.trackEvent(event)
    }

    /**
     * The confirmation event is always sent. The order and unit-purchased events also need a
     * stored bag.
     */
    fun trackOptimizelyEvents(
            screenName: String = "",
            pageType: String = "",
            pageTitle: String = ""
    ) {
        appTracker.trackEvent(
                AnalyticsEvent.OptimizelyEvent(
                        optimizelyEvent = OptimizelyEvent.CHECKOUT_CONFIRMATION,
                        screenName = screenName,
                        pageType = pageType,
                        pageTitle = pageTitle,
                )
        )
        // With no stored bag, the method stops after the first event.
        val bag = optimizelyBagAppSetting.get() ?: return
        val orderAnalyticsEvent =
                AnalyticsEvent.OptimizelyOrderEvent(
                        orderId = bag.orderId,
                        skuQuantity = bag.totalUniqueItems,
                        total = bag.grandTotal,
                        exchangeRates = bag.exchangeRates,
                        screenName = screenName,
                        pageType = pageType,
                        pageTitle = pageTitle,
                )

        val optimizelyAnalyticsEvent =
                AnalyticsEvent.OptimizelyUnitPurchasedEvent(
                        orderId = bag.orderId,
                        exchangeRates = bag.exchangeRates,
                        items = bag.items,
                        pageTitle = pageTitle,
                )

        appTracker.trackEvent(orderAnalyticsEvent)
        appTracker.trackEvent(optimizelyAnalyticsEvent)
        // The stored bag is dropped after sending, so a second call sends only the confirmation
        // event.
        optimizelyBagAppSetting.drop()
    }

    fun trackPurchaseEvent(screenName: String, pageType: String, pageTitle: String) {
        // Uses whatever checkout and native flag are current, which reflect the fetched bag only
        // after loadData completes.
        checkoutTracker.trackPurchaseEvent(
                checkout = checkout,
                isNativeCheckout = isNativeCheckout,
                cmsPageKey = pageType,
                screenName = screenName,
                pageTitle = pageTitle
        )
    }

    fun updateBagCount() {
        // Reduces the stored bag count by the order quantity, or by zero when the bag or its
        // quantity is null.
        bagUtils.reduceBagCountAppSettings(
                checkout.bag?.orderQuantity.orZero()
        )
    }

    /**
     * Keys used to read the constructor's saved-state arguments.
     */
    companion object {
        const val ORDER_ID = "ORDER_ID"
        const val ORDER_NUMBER = "ORDER_NUMBER"
        const val EMAIL = "EMAIL"
        const val CHECKOUT = "CHECKOUT"
    }
}
