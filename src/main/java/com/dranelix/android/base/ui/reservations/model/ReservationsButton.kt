package com.dranelix.android.base.ui.reservations.model

/** The button that adds every reservation to the bag: busy while that is under way. */
data class ReservationsButton(val isLoading: Boolean, val isEnabled: Boolean)
