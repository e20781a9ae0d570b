package com.dranelix.android.base.ui.reservations.model

import androidx.annotation.StringRes

/** The line of text at the top of the reservations list. */
data class ReservationInformation(@StringRes val description: Int)
