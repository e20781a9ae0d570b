package com.dranelix.android.base.ui.reservations.model

/**
 * The add-to-bag operation in progress on the reservations screen.
 */
sealed class ReservationsTransactionEvent
