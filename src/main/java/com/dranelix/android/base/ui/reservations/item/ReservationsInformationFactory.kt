package com.dranelix.android.base.ui.reservations.item

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.reservations.model.ReservationInformation
import javax.inject.Inject

/** The information line at the top of the reservations list. */
class ReservationsInformationFactory @Inject constructor() {

    fun create(): ReservationInformation = ReservationInformation(R.string.reservation_description)
}
