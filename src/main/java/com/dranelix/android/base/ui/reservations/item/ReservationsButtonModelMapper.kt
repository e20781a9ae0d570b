package com.dranelix.android.base.ui.reservations.item

import com.dranelix.android.base.ui.reservations.model.AddAllToBag
import com.dranelix.android.base.ui.reservations.model.ReservationsButton
import com.dranelix.android.base.ui.reservations.model.ReservationsItem
import com.dranelix.android.base.ui.reservations.model.ReservationsTransactionEvent
import javax.inject.Inject

/**
 * The add-all button for the rows: none once every reservation is in the bag; busy while all are
 * being added; disabled while any add is under way.
 */
class ReservationsButtonModelMapper @Inject constructor() {

    fun map(items: List<ReservationsItem>, transaction: ReservationsTransactionEvent?): ReservationsButton? =
        if (items.all { it.isAddedToBag }) {
            null
        } else {
            ReservationsButton(isLoading = transaction is AddAllToBag, isEnabled = transaction == null)
        }
}
