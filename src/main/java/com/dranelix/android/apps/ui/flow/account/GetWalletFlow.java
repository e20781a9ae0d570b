/*
 * Wraps the wallet observable from AccountObservables in an ObservableUiFlow of Wallet. The
 * constructor has no @Inject, so callers build the flow directly.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.wcs.wallet.model.Wallet;

public class GetWalletFlow extends ObservableUiFlow<Wallet> {

  public GetWalletFlow(AccountObservables observables) {
    super(observables.getWallet());
  }
}
