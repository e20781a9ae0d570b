/*
 * Backs a card entry form: it forwards card details to live data objects that add a card to the
 * checkout, add it to the wallet or update a stored card, and tracks whether the form's fields are
 * valid. Validators report through onValidation, which records the latest result per validator and
 * publishes the AND of all recorded results to getAreFieldsValid. clearValidation empties that
 * record before a new set of fields reports in. Save or store flags become a PERSISTENT or
 * TRANSIENT card lifecycle before they reach the live data.
 */
package com.dranelix.android.base.ui.viewmodel.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.livedata.addressfields.AddressFieldsLiveData
import com.dranelix.android.base.ui.livedata.checkout.AddCardToCheckoutLiveData
import com.dranelix.android.base.ui.livedata.wallet.AddCardToWalletLiveData
import com.dranelix.android.base.ui.livedata.wallet.UpdateCardLiveData
import com.dranelix.android.base.core.validation.factory.CreditCardValidatorFactory.CreditCardValidationType
import com.dranelix.android.base.core.validation.model.ValidatorType
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.extensions.orFalse
import com.obrario.sdk.wallet.model.Lifecycle

class AddCardViewModel(): BaseViewModel() {

    /**
     * Public so the screen can observe each operation's result directly.
     */
    val addCardToCheckout = AddCardToCheckoutLiveData()
    val addCardToWallet = AddCardToWalletLiveData()
    val updateCard = UpdateCardLiveData()

    val countryFieldsLiveData = AddressFieldsLiveData()
    private val _areFieldsValid = MutableLiveData<Boolean>()
    /**
     * Keyed by the validator's toString(), so a repeated report from the same validator replaces
     * its earlier result.
     */
    private val validationState: HashMap<String, Boolean> = hashMapOf()

    // State reported by the credit card validators, keyed by validation type ordinal
    private val validationOldState: HashMap<Int, Boolean> = hashMapOf()

    init {
        NapApplication.getComponent().inject(this)
        validationState.clear()
        // postValue delivers later on the main thread, so value may still be null briefly;
        // areFormFieldsValid reads null as false.
        _areFieldsValid.postValue(false)
    }

    override fun reloadOnReconnect() {

    }

    fun addCardToCheckoutTransaction(cardNumber: String, cardType: String, cardOwner: String, expiryMonth: Int, expiryYear: Int, cardSecurityCode: String, savePaymentMethod: Boolean) {
        // addCardToGpsTransaction receives the expiry year before the month and the owner after
        // both, so keep that order when editing the arguments.
        addCardToCheckout.addCardToGpsTransaction(cardNumber, cardType, expiryYear, expiryMonth, cardOwner, cardSecurityCode, if (savePaymentMethod) Lifecycle.PERSISTENT else Lifecycle.TRANSIENT)
    }

    /**
     * The overload with billing address fields goes to addCardToYPaymentTransaction instead, and
     * storeCard chooses the lifecycle.
     */
    fun addCardToCheckoutTransaction(cardNumber: String, cardType: String, expiryMonth: Int, expiryYear: Int, firstName: String, lastName: String, country: String, province: String, city: String, postalCode: String, address: String, storeCard: Boolean) {
        addCardToCheckout.addCardToYPaymentTransaction(cardNumber, cardType, expiryMonth, expiryYear, firstName, lastName, country, province, city, postalCode, address, if (storeCard) Lifecycle.PERSISTENT else Lifecycle.TRANSIENT)
    }

    fun updateCard(cardToken: String, expiryMonth: Int, expiryYear: Int, firstName: String, lastName: String, country: String, province: String, city: String, postalCode: String, address: String, setAsDefault: Boolean) {
        // setAsDefault moves to the second argument of updateCardTransaction.
        updateCard.updateCardTransaction(cardToken, setAsDefault, expiryMonth, expiryYear, firstName, lastName, country, province, city, postalCode, address)
    }

    fun addCardToWalletTransaction(cardNumber: String, cardType: String, expiryMonth: Int, expiryYear: Int, firstName: String, lastName: String, country: String, province: String, city: String, postalCode: String, address: String, setAsDefault: Boolean) {
     // Here setAsDefault is the first argument.
     addCardToWallet.addCardToWalletTransaction(setAsDefault, cardNumber, cardType, expiryMonth, expiryYear, firstName, lastName, country, province, city, postalCode, address)
    }

    fun areFormFieldsValid(): Boolean {
        // A null value, before anything has been posted, counts as invalid.
        return getAreFieldsValid().value.orFalse()
    }

    fun getAreFieldsValid(): LiveData<Boolean> {
        return _areFieldsValid
    }

    fun onValidation(validator: ValidatorType, isValid: Boolean) {
        validationState.put(validator.toString(), isValid)
        // reduce would throw on an empty collection, but the put just before it leaves at least
        // one entry. Example: A true and B false gives false; once B reports true, the result is
        // true. A validator that never reports is not counted.
        _areFieldsValid.value = validationState.values.reduce { acc, next -> acc && next }
    }

    /** Forgets every field's reported state, before the fields get a new set of rules. */
    fun clearValidation() {
        // Does not republish _areFieldsValid, so the last published value stays until the next
        // onValidation.
        validationState.clear()
    }

    fun setValidationIdState(validatorType: CreditCardValidationType, isValid: Boolean){
        validationOldState.put(validatorType.ordinal, isValid)
    }
}
