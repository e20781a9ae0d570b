package com.dranelix.android.base.utils

import com.obrario.wcs.wallet.model.WalletItem

/**
 * Told by a card form opened from checkout that a card was added, and whether the user asked to
 * keep it in the wallet.
 */
interface OnAddCardToCheckoutListener {
    fun onAddCardSuccess(cardDetails: WalletItem, saveCard: Boolean)
}
