package com.dranelix.android.base.ui.reservations.model

import com.obrario.sdk.account.reservations.model.ReservationSku

/**
 * One reserved product: busy while it is being added to the bag, added once the bag holds it,
 * disabled while another add is under way.
 */
data class ReservationsItem(
    val reservation: ReservationSku,
    val isLoading: Boolean,
    val isAddedToBag: Boolean,
    val isEnabled: Boolean
)
