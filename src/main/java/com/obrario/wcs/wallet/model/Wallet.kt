/*
 * Serializable wallet for a store, holding its card entries as WalletItem values; both ids default
 * to 0.
 */
package com.obrario.wcs.wallet.model

import java.io.Serializable

data class Wallet(
        val id: Long = 0L,
        val storeId: Long = 0L,
        val name: String = "",
        val items: List<WalletItem> = emptyList()) : Serializable {
    companion object {
        private val serialVersionUID: Long = 4043877916462435588L
    }
}
