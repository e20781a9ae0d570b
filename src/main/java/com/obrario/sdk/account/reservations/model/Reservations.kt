package com.obrario.sdk.account.reservations.model

import java.io.Serializable

/** Product sizes held for the signed-in user. */
data class Reservations(val reservations: List<ReservationSku> = emptyList(), val totalSize: Int = 0) : Serializable {
    companion object {
        private const val serialVersionUID = -3035478914466090911L
    }
}
