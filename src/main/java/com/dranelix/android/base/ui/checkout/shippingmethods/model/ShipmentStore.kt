package com.dranelix.android.base.ui.checkout.shippingmethods.model

import java.io.Serializable

/** The new value of one shipping choice, as text (a method id, a date, a time slot, "true"/"false"). */
data class ShipmentStore(val value: String) : Serializable
