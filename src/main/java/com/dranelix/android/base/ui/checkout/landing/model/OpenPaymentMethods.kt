/*
 * Checkout event with the payment information list, the saved wallet cards and a nullable payment
 * instruction, the same three values PaymentMethodsFragment.newInstance takes.
 */
package com.dranelix.android.base.ui.checkout.landing.model

import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.bag.model.PaymentInformation
import com.obrario.wcs.wallet.model.WalletItem

data class OpenPaymentMethods(
    val paymentInformation: List<PaymentInformation>,
    val savedCards: List<WalletItem>,
    val paymentInstruction: PaymentInstruction?,
) : CheckoutEvents
