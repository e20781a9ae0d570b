/*
 * Holds the email and order number used to look up a guest order.
 */
package com.dranelix.android.base.ui.guestordertracking.model

data class GuestOrderTracking(
    val email: String,
    val orderNumber: String
)
