package com.obrario.sdk.account.order.model

import java.io.Serializable

/** A return of (part of) an order, and the refund it will bring. */
data class Returns(
    val returnId: String = "",
    val orderId: String = "",
    val status: String = "",
    val createdDate: String? = null,
    val items: List<ReturnLines> = emptyList(),
    val refundAmount: Amount? = null,
    val refundMethod: String? = null,
    val returnLabelAvailable: Boolean = false,
    /** Set once a return request was accepted: the new return order's number. */
    val returnOrderNumber: String? = null,
    val returnLines: List<ReturnLines> = emptyList(),
    val failedPartNumbers: List<FailedPartNumber> = emptyList()
) : Serializable {
    companion object {
        private const val serialVersionUID = 5617398273516641102L
    }
}
