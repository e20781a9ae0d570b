/*
 * Models one entry of Reservations: a reservation id, a part number, an optional expiry string and
 * a SkuSummary.
 */
package com.obrario.sdk.account.reservations.model

import com.obrario.sdk.product.model.SkuSummary
import java.io.Serializable

data class ReservationSku(val reservationId: String = "", val partNumber: String = "", val expiryDate: String? = null, val skuSummary: SkuSummary? = null) :
    Serializable {
    companion object {
        private const val serialVersionUID = 6691375830192043214L
    }
}
