/*
 * Serializable cardholder identity with name parts and address fields.
 */
package com.obrario.wcs.wallet.model

import java.io.Serializable

/**
 * Only province and postal code may be null; every other field defaults to an empty string.
 */
data class CardHolder(
        val name: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val country: String = "",
        val province: String? = null,
        val city: String = "",
        val postalCode: String? = null,
        val address: String = "") : Serializable {
    companion object {
        private val serialVersionUID: Long = 4043877916462435588L
    }
}
