package com.dranelix.android.base.ui.checkout.paymentmethods.item

import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentMethodsCardItem
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentMethodsListItem
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentMethodsOtherItem
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOption
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionCard
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionPayPal
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionPayPalBillingAgreement
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionType
import com.dranelix.domain.bag.extensions.getBillingAgreement
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.PaymentInformation
import com.obrario.wcs.wallet.model.WalletItem
import javax.inject.Inject

/**
 * The rows of the payment methods screen: the saved cards first (only when the bag takes cards),
 * then every other method the bag takes, each marked selected when it is the chosen option.
 */
class PaymentMethodsFactory @Inject constructor() {

    fun create(
        paymentInformation: List<PaymentInformation>,
        savedCards: List<WalletItem>,
        paymentInstruction: PaymentInstruction?,
        selectedPaymentOption: PaymentOptionType?
    ): List<PaymentMethodsListItem> = buildList {
        if (paymentInformation.any { it.paymentMethod == PaymentMethod.CREDIT_CARD }) {
            savedCards.forEach { walletItem ->
                val option = PaymentOptionCard(walletItem)
                add(PaymentMethodsCardItem(option, isSelected(option, selectedPaymentOption)))
            }
        }
        paymentInformation.filter { it.paymentMethod != PaymentMethod.CREDIT_CARD }.forEach { information ->
            val option = otherOption(information.paymentMethod, paymentInstruction, selectedPaymentOption)
            add(PaymentMethodsOtherItem(information, option, isSelected(option, selectedPaymentOption)))
        }
    }

    fun applySelectedPaymentOption(items: List<PaymentMethodsListItem>, selectedPaymentOption: PaymentOptionType): List<PaymentMethodsListItem> =
        items.map { item -> item.withSelection(isSelected(item.paymentOption, selectedPaymentOption)) }

    /** The PayPal row keeps the customer's choice to save a billing agreement. */
    fun applySaveBillingAgreement(items: List<PaymentMethodsListItem>, saveBillingAgreement: Boolean): List<PaymentMethodsListItem> =
        items.map { item ->
            val option = item.paymentOption
            if (item is PaymentMethodsOtherItem && option is PaymentOptionPayPal) {
                item.copy(paymentOption = option.copy(saveBillingAgreementPayment = saveBillingAgreement))
            } else {
                item
            }
        }

    /**
     * PayPal goes through the billing agreement the bag's instruction holds, if any; the chosen
     * PayPal option keeps its save choice.
     */
    private fun otherOption(paymentMethod: PaymentMethod, paymentInstruction: PaymentInstruction?, selected: PaymentOptionType?): PaymentOptionType =
        if (paymentMethod == PaymentMethod.PAYPAL) {
            selected as? PaymentOptionPayPal
                ?: paymentInstruction?.protocolData?.getBillingAgreement()?.let { PaymentOptionPayPalBillingAgreement(it) }
                ?: PaymentOptionPayPal()
        } else {
            PaymentOption(paymentMethod)
        }

    /** Cards are told apart by their token, other options by their method. */
    private fun isSelected(option: PaymentOptionType, selected: PaymentOptionType?): Boolean = when {
        selected == null -> false
        option is PaymentOptionCard -> selected is PaymentOptionCard && selected.cardDetails.cardToken == option.cardDetails.cardToken
        else -> selected !is PaymentOptionCard && selected.getPaymentMethod() == option.getPaymentMethod()
    }
}
