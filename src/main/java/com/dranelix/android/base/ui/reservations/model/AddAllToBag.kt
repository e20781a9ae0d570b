/*
 * Adding every reservation at once: all rows disabled, none busy.
 */
package com.dranelix.android.base.ui.reservations.model

object AddAllToBag : ReservationsTransactionEvent()
