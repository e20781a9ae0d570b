/*
 * Section event asking the screen to open one product's details.
 */
package com.dranelix.android.base.ui.reservations.model

data class OpenProductDetails(
    val partNumber: String,
    val designer: String,
    val displayable: Boolean,
    val variantPartNumber: String
) : ReservationsSectionEvent()
