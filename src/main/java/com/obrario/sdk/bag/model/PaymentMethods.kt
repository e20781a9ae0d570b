package com.obrario.sdk.bag.model

import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.wcs.wallet.model.WalletItem
import java.io.Serializable

/** The payment methods the bag can be paid with, and the signed-in user's saved cards. */
data class PaymentMethods(
    val paymentMethods: List<PaymentMethodDetails> = emptyList(),
    val savedCardPayments: List<WalletItem> = emptyList()
) : Serializable {
    companion object {
        private const val serialVersionUID = -4988003626871240617L
    }
}

data class PaymentMethodDetails(val method: PaymentMethod = PaymentMethod.UNKNOWN, val label: String = "", val cardTypes: List<String> = emptyList()) :
    Serializable {
    companion object {
        private const val serialVersionUID = 1275504018833471962L
    }
}
