package com.obrario.sdk.shippingdetails.model

import java.io.Serializable
import java.util.Date

/** What a shipping method lets the user pick: delivery dates, time slots or nominated delivery days. */
data class ShippingAvailableOptions(
    val dates: List<Date>? = null,
    val timeSlots: List<ShippingTimeSlot>? = null,
    val deliveryDays: List<NominatedDeliveryDay>? = null
) : Serializable
