package com.dranelix.android.base.ui.reservations.viewmodel

/**
 * The loading state of the reservations screen.
 */
sealed class ReservationsState {
    object OnLoading : ReservationsState()
    object OnError : ReservationsState()
    object OnGetReservations : ReservationsState()
    object OnGetReservationsEmpty : ReservationsState()
}
