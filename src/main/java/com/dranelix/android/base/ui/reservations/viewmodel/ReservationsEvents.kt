package com.dranelix.android.base.ui.reservations.viewmodel

import com.dranelix.android.base.ui.reservations.model.ReservationsTransactionEvent
import com.dranelix.core.resources.StringResource
import com.obrario.sdk.bag.model.Bag

/**
 * The steps of adding reservations to the bag, each naming the add it belongs to.
 */
sealed class ReservationsEvents {
    abstract val transaction: ReservationsTransactionEvent

    data class OnTransactionLoading(override val transaction: ReservationsTransactionEvent) : ReservationsEvents()

    data class OnTransactionSuccess(val bag: Bag, override val transaction: ReservationsTransactionEvent) : ReservationsEvents()

    /** An error with no message of its own shows an empty one. */
    data class OnTransactionError(
        private val error: StringResource?,
        override val transaction: ReservationsTransactionEvent
    ) : ReservationsEvents() {
        val message: StringResource get() = error ?: StringResource.EMPTY
    }
}
