package com.dranelix.android.base.ui.guestordertracking.model

/** The lookup failed: the screen shows its error. */
object ShowErrorMessage : GuestOrderTrackingEvents()
