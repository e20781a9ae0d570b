package com.dranelix.android.base.ui.reservations.model

/**
 * What a row of the reservations list reports back to the screen.
 */
sealed class ReservationsSectionEvent

object OnAddAllToBag : ReservationsSectionEvent()

data class OnAddToBag(val partNumber: String, val reservationId: String) : ReservationsSectionEvent()

data class OpenProductDetails(
    val partNumber: String,
    val designer: String,
    val displayable: Boolean,
    val variantPartNumber: String
) : ReservationsSectionEvent()
