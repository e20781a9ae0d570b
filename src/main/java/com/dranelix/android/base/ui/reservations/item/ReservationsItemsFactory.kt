/*
 * Turns reservations into list rows by passing each one, with the same bag and transaction, to
 * ReservationsItemModelMapper; the rows keep the input's length and order.
 */
package com.dranelix.android.base.ui.reservations.item

import com.dranelix.android.base.ui.reservations.model.ReservationsItem
import com.dranelix.android.base.ui.reservations.model.ReservationsTransactionEvent
import com.obrario.sdk.account.reservations.model.ReservationSku
import com.obrario.sdk.bag.model.Bag
import javax.inject.Inject

/** A row per reservation, in the order the server lists them. */
class ReservationsItemsFactory @Inject constructor(private val mapper: ReservationsItemModelMapper) {

    /**
     * An empty reservation list gives an empty row list.
     */
    fun create(reservations: List<ReservationSku>, bag: Bag, transaction: ReservationsTransactionEvent?): List<ReservationsItem> =
        reservations.map { mapper.map(it, bag, transaction) }
}
