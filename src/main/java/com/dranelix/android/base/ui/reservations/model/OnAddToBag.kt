/*
 * Asks to add one reservation; partNumber comes first, unlike AddToBag.
 */
package com.dranelix.android.base.ui.reservations.model

data class OnAddToBag(val partNumber: String, val reservationId: String) : ReservationsSectionEvent()
