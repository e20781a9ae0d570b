/*
 * Models the open order that the bag screens and checkout read. It holds the lines as OrderItem
 * and each total as a separate nullable Amount. It also holds the adjustments, messages, removed
 * lines, addresses, shipping method, payment instructions and accepted methods, and flags such as
 * readyToOrder and paymentRequired. Every field has a default, so a Bag builds from a partial
 * response or with no arguments. Nothing here computes the totals or checks that they agree; the
 * values are the server's.
 */
package com.obrario.sdk.bag.model

import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.order.model.Amount
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.shippingdetails.model.ShippingMethod
import com.obrario.sdk.wallet.model.PaymentSystem
import com.obrario.wcs.wallet.model.Wallet
import java.io.Serializable

/** The shopping bag (the open order) as the commerce API returns it, with its totals and the payment methods it takes. */
data class Bag(
    val orderId: String = "",
    val orderItems: List<OrderItem> = emptyList(),
    val orderQuantity: Int = 0,
    val totalUniqueItems: Int = 0,
    val hasItems: Boolean = false,
    val grandTotal: Amount? = null,
    val totalSavings: Amount? = null,
    val sumLineTotal: Amount? = null,
    val totalShippingCharge: Amount? = null,
    val totalShippingChargeWithAdjustment: Amount? = null,
    val totalSalesTax: Amount? = null,
    val totalShippingTax: Amount? = null,
    val totalProductsPrice: Amount? = null,
    val totalDdp: Amount? = null,
    val totalAdjustment: Amount? = null,
    val adjustment: List<Adjustment> = emptyList(),
    val promotionCodes: List<String> = emptyList(),
    val removedItems: List<RemovedItem> = emptyList(),
    val orderMessages: List<OrderMessage> = emptyList(),
    val taxType: TaxType? = null,
    val shippingAddress: Address? = null,
    val billingAddress: Address? = null,
    val shippingMethod: ShippingMethod? = null,
    val paymentInstruction: List<PaymentInstruction> = emptyList(),
    val paymentInformation: List<PaymentInformation> = emptyList(),
    val isCvvRequired: Boolean = false,
    val guestEmailAddress: String? = null,
    val paymentRequired: Boolean = false,
    val readyToOrder: Boolean = false,
    val someItemsHazardous: Boolean = false,
    val allItemsHazardous: Boolean = false,
    val dduAcceptance: Boolean = false,
    val paymentSystem: PaymentSystem? = null,
    val packagingOptionType: PackagingOptionType? = null,
    val isGift: Boolean = false,
    val giftLabel: String? = null,
    val giftMessage: String? = null,
    val userStatus: String? = null,
    val deliveryTimeFrame: Int? = null,
    val orderNumber: String? = null,
    val addresses: List<Address> = emptyList(),
    val creditCardStatus: CreditCardStatus? = null,
    val savedCardPayments: Wallet? = null
) : Serializable {
    // Java serialization matches stored bags to the class by this static field, and a changed
    // value makes reading an older bag throw InvalidClassException. Any non-null field value whose
    // class is not Serializable makes writing a Bag fail with NotSerializableException.
    companion object {
        private const val serialVersionUID = 6309213394735420211L
    }
}
