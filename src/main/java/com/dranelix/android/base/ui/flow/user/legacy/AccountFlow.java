/*
 * Presents the stored Account as a UI flow, taking the Observable from LoginOldObservables once,
 * when the flow is constructed.
 */
package com.dranelix.android.base.ui.flow.user.legacy;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.persistence.models.Account;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;

public class AccountFlow extends ObservableUiFlow<Account> {

    public AccountFlow(LoginOldObservables observables) {
        super(observables.getAccount());
    }
}
