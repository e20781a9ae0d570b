/*
 * Three wallet callbacks: removal gets a card id and position, and the other two get a WalletItem.
 */
package com.dranelix.android.apps.ui.view;

import com.obrario.wcs.wallet.model.WalletItem;

public interface OnWalletClickListener {
    void onRemoveCardFromWallet(String cardId, int position);

    void onSetDefaultBillingAddressClicked(WalletItem selectedWalletItem);

    void onEditWalletClicked(WalletItem selectedWalletItem);
}
