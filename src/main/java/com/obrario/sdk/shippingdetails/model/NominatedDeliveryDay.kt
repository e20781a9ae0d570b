package com.obrario.sdk.shippingdetails.model

import java.io.Serializable
import java.util.Date

/** A day the user may choose for delivery. */
data class NominatedDeliveryDay(val deliveryDate: Date) : Serializable
