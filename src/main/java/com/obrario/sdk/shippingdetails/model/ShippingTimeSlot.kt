package com.obrario.sdk.shippingdetails.model

import java.io.Serializable

/** One delivery time slot of a shipping method; [time] is the slot as the back end writes it. */
data class ShippingTimeSlot(val time: String = "") : Serializable
