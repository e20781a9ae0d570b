package com.obrario.sdk.account.order.model

import com.obrario.sdk.account.address.model.Address
import com.obrario.wcs.wallet.model.WalletItem
import java.io.Serializable

/** How (part of) an order is paid: the method, the card token and saved card for a card, the billing address and the amount. */
data class PaymentInstruction(
    val id: String = "",
    val paymentMethod: PaymentMethod = PaymentMethod.UNKNOWN,
    val cardToken: String? = null,
    val amount: Amount? = null,
    val creditCardDetails: WalletItem? = null,
    val billingAddress: Address? = null,
    val protocolData: List<ProtocolData> = emptyList(),
    /** The method as the back end words it for the customer ("Visa ending 1111"). */
    val description: String? = null,
    /** The token of the card paying, matched against the wallet's card tokens. */
    val apiToken: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 2911820497634557211L
    }
}
