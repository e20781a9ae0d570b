package com.dranelix.android.base.ui.guestordertracking.model

/**
 * What the guest order tracking screen is told once a lookup ends.
 */
sealed class GuestOrderTrackingEvents
