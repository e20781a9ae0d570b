package com.obrario.sdk.shippingdetails.model

import com.obrario.sdk.account.order.model.Amount
import java.io.Serializable

/** A way to deliver the bag, what it costs and whether it can be chosen. */
data class ShippingMethod(
    val id: String = "",
    val type: String = "",
    val name: String = "",
    val description: String? = null,
    val charge: Amount? = null,
    val deliveryDate: String? = null,
    val available: Boolean = false,
    val isActive: Boolean = false,
    val availableOptions: ShippingAvailableOptions? = null,
    /** "Y" / "N": whether the parcel must be signed for; the first entry is the default. */
    val signForDeliveryOptions: List<String>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -2914760385810113920L
    }
}
