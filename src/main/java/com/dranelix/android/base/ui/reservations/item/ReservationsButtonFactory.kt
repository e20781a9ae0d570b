/*
 * Builds the add-all button for the reservations list by delegating to the mapper.
 */
package com.dranelix.android.base.ui.reservations.item

import com.dranelix.android.base.ui.reservations.model.ReservationsButton
import com.dranelix.android.base.ui.reservations.model.ReservationsItem
import com.dranelix.android.base.ui.reservations.model.ReservationsTransactionEvent
import javax.inject.Inject

/** The add-all button of the reservations list, if it is shown. */
class ReservationsButtonFactory @Inject constructor(private val mapper: ReservationsButtonModelMapper) {

    /**
     * Returns null, meaning no button, when every item is already in the bag.
     */
    fun create(items: List<ReservationsItem>, transaction: ReservationsTransactionEvent?): ReservationsButton? =
        mapper.map(items, transaction)
}
