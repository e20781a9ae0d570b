package com.dranelix.android.base.ui.reservations.item

import com.dranelix.android.base.ui.base.item.PricingInformationMapper
import com.dranelix.android.base.ui.reservations.model.AddToBag
import com.dranelix.android.base.ui.reservations.model.ReservationsItem
import com.dranelix.android.base.ui.reservations.model.ReservationsTransactionEvent
import com.dranelix.domain.product.ConsideredProductHelper
import com.obrario.sdk.account.reservations.model.ReservationSku
import com.obrario.sdk.bag.model.Bag
import javax.inject.Inject

/**
 * A reservation's row: added once the bag holds an item under its reservation id, busy while it
 * is the one being added, disabled while any add is under way.
 */
class ReservationsItemModelMapper @Inject constructor(
    private val priceInformationMapper: PricingInformationMapper,
    private val consideredProductHelper: ConsideredProductHelper
) {

    fun map(reservation: ReservationSku, bag: Bag, transaction: ReservationsTransactionEvent?): ReservationsItem =
        ReservationsItem(
            reservation = reservation,
            isLoading = transaction is AddToBag && transaction.reservationId == reservation.reservationId,
            isAddedToBag = bag.orderItems.any { it.reservationId == reservation.reservationId },
            isEnabled = transaction == null
        )
}
