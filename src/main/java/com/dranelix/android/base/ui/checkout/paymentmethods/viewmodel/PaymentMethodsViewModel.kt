/*
 * Holds the state of the checkout payment-method picker: the item list built by
 * PaymentMethodsFactory, whether the confirm button is enabled, and one-shot events for the
 * screen. init stores the bag's payment information, saved wallet cards and current instruction,
 * and seeds the selected option. showScreen then either builds the list or signals an error. The
 * selected option lives in a DataStore, and its hasChanged result decides whether
 * setResultAndClose hands back a new AddPaymentInstruction. Most public calls launch in
 * viewModelScope, so their emissions happen after the call returns.
 */
package com.dranelix.android.base.ui.checkout.paymentmethods.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.checkout.paymentmethods.item.PaymentMethodsFactory
import com.dranelix.android.base.ui.checkout.paymentmethods.model.OpenAddCardForm
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentMethodsEvent
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentMethodsListItem
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOption
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionCard
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionPayPal
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionPayPalBillingAgreement
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionType
import com.dranelix.android.base.ui.checkout.paymentmethods.model.SetResultAndClose
import com.dranelix.android.base.ui.checkout.paymentmethods.model.ShowErrorScreen
import com.dranelix.android.base.ui.checkout.paymentmethods.model.ShowLoadedScreen
import com.dranelix.android.base.ui.checkout.utils.CheckoutRedirectUrlManager
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.extensions.getSelectedPaymentOptionFromBag
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.factories.FlowFactory
import com.dranelix.core.utils.DataStore
import com.dranelix.domain.bag.extensions.getCreditCardTypes
import com.dranelix.domain.checkout.model.AddPaymentInstruction
import com.dranelix.domain.language.LanguageManager
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.PaymentInformation
import com.obrario.wcs.wallet.model.WalletItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentMethodsViewModel @Inject constructor(
        private val paymentMethodsFactory: PaymentMethodsFactory,
        private val redirectUrlManager: CheckoutRedirectUrlManager,
        private val appTracker: TrackerFacade,
        languageManager: LanguageManager
) : BaseViewModel() {

    /**
     * Empty until showScreen runs buildList. After that, the factory's applySaveBillingAgreement
     * and applySelectedPaymentOption outputs replace it.
     */
    private val _state = MutableStateFlow<List<PaymentMethodsListItem>>(emptyList())
    val state: StateFlow<List<PaymentMethodsListItem>> = _state

    /**
     * Recomputed only when checkButtonEnableability runs, not on every setPaymentOption, so
     * callers must call it again after changing the selection.
     */
    private val _buttonEnableability: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val buttonEnableability: StateFlow<Boolean> = _buttonEnableability

    var paymentInformation: List<PaymentInformation> = emptyList()
        private set

    var savedCards: List<WalletItem> = emptyList()
        private set

    /**
     * Carries screen switches (error or loaded), the request to open the add-card form and the
     * close-with-result signal.
     */
    private val _paymentMethodsEvents = FlowFactory.singleEvent<PaymentMethodsEvent>(1)
    val paymentMethodsEvents: Flow<PaymentMethodsEvent> = _paymentMethodsEvents

    var paymentInstruction: PaymentInstruction? = null
        private set
    /**
     * Null until the first setPaymentOption. init always calls that, so after init the store
     * exists, though the option it holds may still be null.
     */
    private var paymentOptionStore : DataStore<PaymentOptionType>? = null

    override fun reloadOnReconnect() {
        // Left blank intentionally
    }

    /**
     * The current selection is passed so the factory can build the list with that option marked.
     */
    private suspend fun buildList() {
        val list = paymentMethodsFactory.create(
            paymentInformation,
            savedCards,
            paymentInstruction,
            paymentOptionStore?.get()
        )

        _state.emit(list)
    }

    fun init(paymentInformation: List<PaymentInformation>, savedCards: List<WalletItem>, paymentInstruction: PaymentInstruction? = null) {
        this.paymentInformation = paymentInformation
        this.savedCards = savedCards
        this.paymentInstruction = paymentInstruction

        // An option already in the store wins over the one derived from the bag's instruction, so
        // a repeated init keeps the choice already made instead of resetting it.
        setPaymentOption(paymentOptionStore?.get()
            ?: paymentInstruction.getSelectedPaymentOptionFromBag())

        checkButtonEnableability()
    }

    fun applySaveBillingAgreement(isSaveBillingAgreement: Boolean) {
        viewModelScope.launch {
            // The list is rewritten only while the selected option is PayPal. For any other
            // option, or none, the call does nothing.
            if (paymentOptionStore?.get() is PaymentOptionPayPal) {
                _state.emit(paymentMethodsFactory.applySaveBillingAgreement(_state.value, isSaveBillingAgreement))
            }
        }
    }

    fun applySelectedPaymentOption() {
        viewModelScope.launch {
            // With no stored option the list is left as it is.
            paymentOptionStore?.get()?.let { selectedPaymentOptionType ->
                _state.emit(paymentMethodsFactory.applySelectedPaymentOption(_state.value, selectedPaymentOptionType))
            }
        }
    }

    fun checkButtonEnableability() {
        viewModelScope.launch {
            // Enabled exactly when some payment option is stored.
            _buttonEnableability.emit(paymentOptionStore?.get() != null)
        }
    }

    fun onAddCardFormClicked() {
        viewModelScope.launch {
            // Uses the payment information stored by init, so calling this before init works on an
            // empty list.
            val creditCardTypes = paymentInformation.getCreditCardTypes()
            _paymentMethodsEvents.emit(OpenAddCardForm(creditCardTypes))
        }
    }

    fun setPaymentOption(paymentOption: PaymentOptionType?) {
        // An existing store is updated through set. Otherwise a new DataStore is created holding
        // this option.
        paymentOptionStore?.set(paymentOption) ?: run {
            paymentOptionStore = DataStore(paymentOption)
        }
    }

    fun setResultAndClose() {
        viewModelScope.launch {
            paymentOptionStore?.get()?.let { paymentOption ->
                if (paymentOptionStore?.hasChanged().orFalse()) {
                    val addPaymentInstruction = buildAddPaymentInstruction(paymentOption)
                    _paymentMethodsEvents.emit(SetResultAndClose(addPaymentInstruction))
                    return@launch
                }
            }
            // Reached when nothing is selected or the selection is unchanged, so no
            // AddPaymentInstruction is sent.
            _paymentMethodsEvents.emit(SetResultAndClose())
        }
    }

    fun setSaveBillingAgreement(saveBillingAgreement: Boolean) {
        // Only a PayPal selection is updated, with copy keeping its other fields. The visible list
        // is not rebuilt here; applySaveBillingAgreement does that.
        if (paymentOptionStore?.get() is PaymentOptionPayPal) {
            val paypalOption = paymentOptionStore?.get() as PaymentOptionPayPal
            val updatedPaymentOption = paypalOption.copy(saveBillingAgreementPayment = saveBillingAgreement)
            paymentOptionStore?.set(updatedPaymentOption)
        }
    }

    fun showScreen() {
        viewModelScope.launch {
            // The error screen appears only when all three inputs are empty. Any saved card alone,
            // for instance, is enough to build the list.
            if (paymentInformation.isEmpty() && savedCards.isEmpty() && paymentInstruction == null) {
                _paymentMethodsEvents.emit(ShowErrorScreen)
                return@launch
            }

            // buildList runs before ShowLoadedScreen is emitted, so the list is already in state
            // when the screen switches to loaded.
            buildList()
            _paymentMethodsEvents.emit(ShowLoadedScreen)
        }
    }

    fun trackEvent(analyticsEvent: AnalyticsEvent) {
        appTracker.trackEvent(analyticsEvent)
    }

    /**
     * Starts from the option's payment method and its redirect URLs. When the manager returns
     * null, returnUrl and cancelUrl stay null.
     */
    private fun buildAddPaymentInstruction(paymentOption: PaymentOptionType): AddPaymentInstruction {
        val paymentMethod: PaymentMethod = paymentOption.getPaymentMethod()
        val redirectUrls = redirectUrlManager.getRedirectUrls(paymentMethod)

        var addPaymentInstruction = AddPaymentInstruction(
            paymentMethod,
            returnUrl = redirectUrls?.returnUrl,
            cancelUrl = redirectUrls?.cancelUrl
        )

        // Each branch copies in only the fields its option type carries. The last branch leaves
        // the base instruction unchanged.
        when (paymentOption) {
            is PaymentOptionPayPal -> {
                addPaymentInstruction = addPaymentInstruction.copy(
                    saveBillingAgreementPayment = paymentOption.saveBillingAgreementPayment
                )
            }
            is PaymentOptionPayPalBillingAgreement -> {
                addPaymentInstruction = addPaymentInstruction.copy(
                    billingAgreement = paymentOption.billingAgreement
                )
            }
            is PaymentOptionCard -> {
                // Token, type, last four digits, expiry, CVV flag and holder name come from the
                // card details chosen or entered by the user.
                val card = paymentOption.cardDetails.card
                val cardToken = paymentOption.cardDetails.cardToken
                val type = card.type
                val lastFourDigits = card.lastFourDigits
                val expireMonth = card.expireMonth
                val expireYear = card.expireYear
                // A null saveCard counts as not saving the card.
                val saveCard = paymentOption.saveCard.orFalse()
                val cvvEntered = paymentOption.cvvEntered

                addPaymentInstruction = addPaymentInstruction.copy(
                    cardToken = cardToken,
                    cardType = type,
                    lastFourDigits = lastFourDigits,
                    expireMonth = expireMonth,
                    expireYear = expireYear,
                    cvvEntered = cvvEntered,
                    saveCard = saveCard,
                    cardHolderName = paymentOption.cardDetails.cardHolder.name,
                )
            }
            is PaymentOption -> {
            }
        }
        return addPaymentInstruction
    }
}
