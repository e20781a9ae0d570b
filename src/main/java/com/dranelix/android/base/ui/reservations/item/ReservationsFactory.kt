package com.dranelix.android.base.ui.reservations.item

import com.dranelix.android.base.ui.reservations.model.ReservationsButton
import com.dranelix.android.base.ui.reservations.model.ReservationsItem
import com.dranelix.android.base.ui.reservations.model.ReservationsTransactionEvent
import com.obrario.sdk.account.reservations.model.ReservationSku
import com.obrario.sdk.bag.model.Bag
import java.util.Locale
import javax.inject.Inject

/**
 * The reservations list: the information line, the add-all button (while anything is left to add)
 * and a row per reservation; and the same list again as an add to the bag starts or ends.
 */
class ReservationsFactory @Inject constructor(
    private val informationFactory: ReservationsInformationFactory,
    private val buttonFactory: ReservationsButtonFactory,
    private val itemsFactory: ReservationsItemsFactory
) {

    fun create(reservations: List<ReservationSku>, bag: Bag, transaction: ReservationsTransactionEvent?, locale: Locale): List<Any> {
        val items = itemsFactory.create(reservations, bag, transaction)
        return listOf(informationFactory.create()) + listOfNotNull(buttonFactory.create(items, transaction)) + items
    }

    /**
     * The row of [reservationId] busy or not; once added it reads added. Every other row and the
     * add-all button are disabled while it is busy.
     */
    fun onAddToBagTransaction(
        items: List<Any>,
        reservationId: String,
        partNumber: String,
        isLoading: Boolean,
        isTransactionSuccess: Boolean
    ): List<Any> {
        val rows = items.map { item ->
            when {
                item is ReservationsItem && item.reservation.reservationId == reservationId && item.reservation.partNumber == partNumber ->
                    item.copy(isLoading = isLoading, isAddedToBag = item.isAddedToBag || isTransactionSuccess, isEnabled = !isLoading)
                item is ReservationsItem -> item.copy(isEnabled = !isLoading)
                else -> item
            }
        }
        return withButton(rows, isLoading = false, isEnabled = !isLoading)
    }

    /** The add-all button busy or not; afterwards every row reads added if the bag holds it. */
    fun onAddAllToBagTransaction(items: List<Any>, isLoading: Boolean, bag: Bag): List<Any> {
        val rows = items.map { item ->
            if (item is ReservationsItem) {
                item.copy(
                    isEnabled = !isLoading,
                    isAddedToBag = item.isAddedToBag || bag.orderItems.any { it.reservationId == item.reservation.reservationId }
                )
            } else {
                item
            }
        }
        return withButton(rows, isLoading = isLoading, isEnabled = !isLoading)
    }

    /** The button gets the new state, and goes once every row is in the bag. */
    private fun withButton(items: List<Any>, isLoading: Boolean, isEnabled: Boolean): List<Any> {
        val allAdded = items.filterIsInstance<ReservationsItem>().all { it.isAddedToBag }
        return items.mapNotNull { item ->
            when {
                item !is ReservationsButton -> item
                allAdded -> null
                else -> item.copy(isLoading = isLoading, isEnabled = isEnabled)
            }
        }
    }
}
