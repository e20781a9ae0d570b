package com.obrario.sdk.account.order.model

import java.io.Serializable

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
    val trackingURL: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 8870142963127655014L
    }
}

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
    val isReturnable: Boolean = false
) : Serializable {
    companion object {
        private const val serialVersionUID = -4455021939418622840L
    }
}
