package com.dranelix.android.base.ui.guestordertracking.model

/**
 * The guest order-tracking form as the user fills it in; a field not filled in yet is null and
 * looked up as empty.
 */
class GuestOrderTrackingHelper(var email: String?, var orderNumber: String?) {

    fun toGuestOrderTracking(): GuestOrderTracking = GuestOrderTracking(email.orEmpty(), orderNumber.orEmpty())
}
