package com.obrario.sdk.account.order.model

import java.io.Serializable

/** A page of the user's orders and how many orders there are in all. */
data class OrderHistory(val orders: List<Order> = emptyList(), val totalOrders: Int = 0) : Serializable {
    companion object {
        private const val serialVersionUID = 7126640829130955273L
    }
}
