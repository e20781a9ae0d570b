/*
 * Models the entries of the order history: Order carries the totals and one OrderItem per line.
 * Both are Serializable with fixed serialVersionUIDs, so stored copies keep loading while the
 * fields stay compatible.
 */
package com.obrario.sdk.account.order.model

import java.io.Serializable

/** An order as the order history lists it. */
data class Order(
    val orderId: String = "",
    val externalOrderID: String = "",
    val placedDate: String = "",
    val orderStatus: String = "",
    val grandTotal: Amount? = null,
    val itemsNumber: Int = 0,
    val itemDetails: List<OrderItem> = emptyList()
) : Serializable {
    /**
     * Changing this value makes Java serialization reject Order objects written with the old one.
     */
    companion object {
        private const val serialVersionUID = -1106938325430716720L
    }
}

/**
 * One line of a listed order. Counts default to 0 and lists default to empty, so a partial
 * response still builds.
 */
data class OrderItem(val partNumber: String = "", val name: String = "", val designerName: String = "", val imageTemplate: String? = null,
                     val quantity: Int = 0, val imageViews: List<String> = emptyList(), val legacyImageUrl: String? = null) : Serializable {
    companion object {
        private const val serialVersionUID = 6213074422118906351L
    }
}
