/*
 * Serializable card summary keeping only the last four digits, the type and the expiry as strings,
 * all defaulting to empty.
 */
package com.obrario.wcs.wallet.model

import java.io.Serializable

data class Card(
        val lastFourDigits: String = "",
        val type: String = "",
        val expireYear: String = "",
        val expireMonth: String = "") : Serializable {
    companion object {
        private val serialVersionUID: Long = 4043877916462435588L
    }
}
