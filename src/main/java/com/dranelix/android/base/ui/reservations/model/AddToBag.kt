/*
 * Adding one reservation; the row matching reservationId shows busy.
 */
package com.dranelix.android.base.ui.reservations.model

data class AddToBag(val reservationId: String, val partNumber: String) : ReservationsTransactionEvent()
