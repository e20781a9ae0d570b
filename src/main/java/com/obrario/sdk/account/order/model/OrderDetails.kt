/*
 * Models one order in full for the detail screens. OrderDetails holds the totals, shipping,
 * payment instructions, returns and exchanges, and one OrderDetailsItem per line, each with its
 * product's SkuSummary. The Summary aliases give those screens their own names without a second
 * class, so any field added here shows through both names.
 */
package com.obrario.sdk.account.order.model

import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.product.model.SkuSummary
import java.io.Serializable

/** The screens that show a whole order name it OrderDetailsSummary. */
typealias OrderDetailsSummary = OrderDetails

/**
 * This is the same class as OrderDetailsItem, so a change to either is a change to both.
 */
typealias OrderDetailsSummaryItem = OrderDetailsItem

/** One order in full: its lines, what it cost, where it went, and its returns. */
data class OrderDetails(
    val orderId: String = "",
    val externalOrderID: String = "",
    val placedDate: String = "",
    val orderStatus: String = "",
    val grandTotal: Amount? = null,
    val orderDetailsItem: List<OrderDetailsItem> = emptyList(),
    val shippingMethodName: String? = null,
    val isReturnable: Boolean = false,
    val returns: List<Returns> = emptyList(),
    val courierTrackingId: String? = null,
    val trackingURL: String? = null,
    val exchanges: List<Returns> = emptyList(),
    /** Set when the order was created from another one (an exchange); its number. */
    val derivedFromOrderNo: String? = null,
    val paymentInstruction: List<PaymentInstruction> = emptyList(),
    val chinaPaymentUrl: String? = null,
    val shippingAddress: Address? = null,
    val itemsNumber: Int = 0,
    val totalProductPrice: Amount? = null,
    val totalShippingCharge: Amount? = null,
    val shippingDuties: Amount? = null,
    val paymentMethodSurcharge: Amount? = null,
    val totalAdjustment: Amount? = null
) : Serializable {
    /**
     * This value is fixed so that serialized OrderDetails keep loading. A mismatched value makes
     * reading throw InvalidClassException.
     */
    companion object {
        private const val serialVersionUID = 8870142963127655014L
    }
}

/**
 * One line of the order. Its quantities default to 0 and its prices to null, so a line the server
 * sent only partly still builds.
 */
data class OrderDetailsItem(
    val orderItemId: String = "",
    val partNumber: String = "",
    val name: String = "",
    val designerName: String = "",
    val colour: String? = null,
    val size: String? = null,
    val quantity: Int = 0,
    val returnedQuantity: Int = 0,
    val unitPrice: Amount? = null,
    val orderItemPrice: Amount? = null,
    val imageTemplate: String? = null,
    val isReturnable: Boolean = false,
    val skuSummary: SkuSummary? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -4455021939418622840L
    }
}
