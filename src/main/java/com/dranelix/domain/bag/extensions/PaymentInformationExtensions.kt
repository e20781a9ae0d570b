package com.dranelix.domain.bag.extensions

import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.CardType
import com.obrario.sdk.bag.model.PaymentInformation

/** The card brands the bag takes; none when it takes no cards. */
fun List<PaymentInformation>.getCreditCardTypes(): List<CardType> =
    firstOrNull { it.paymentMethod == PaymentMethod.CREDIT_CARD }?.cardTypes.orEmpty()

/** A PayPal billing agreement the customer kept earlier. */
data class ExistingBillingAgreement(val billingAgreement: String)

object PaymentInformationExtensions {

    /** The billing agreement a PayPal instruction of the bag carries, or null when none does. */
    fun getExistingBillingAgreement(paymentInstructions: List<PaymentInstruction>?): ExistingBillingAgreement? =
        paymentInstructions.orEmpty()
            .filter { PaymentMethodExtensions.isPayPal(it.paymentMethod) }
            .firstNotNullOfOrNull { it.protocolData.getBillingAgreement() }
            ?.let { ExistingBillingAgreement(it) }
}
