package com.dranelix.android.base.ui.reservations.model

/**
 * What a row of the reservations list reports back to the screen.
 */
sealed class ReservationsSectionEvent
