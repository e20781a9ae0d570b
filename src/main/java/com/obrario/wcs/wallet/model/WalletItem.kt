/*
 * Serializable wallet entry linking a card token to its card summary and holder, with primary,
 * expiry and keep flags.
 */
package com.obrario.wcs.wallet.model

import java.io.Serializable

/**
 * walletItemId defaults to null, and keepCard is the only flag defaulting to true.
 */
data class WalletItem(
        val walletItemId: Long? = null,
        val cardToken: String = "",
        val primary: Boolean = false,
        val expired: Boolean = false,
        val expiringSoon: Boolean = false,
        val numberOfDaysToExpire: Int = 0,
        val card: Card = Card(),
        val cardHolder: CardHolder = CardHolder(),
        val keepCard: Boolean = true) : Serializable {
    companion object {
        private val serialVersionUID: Long = 4043877916462435588L
    }
}
