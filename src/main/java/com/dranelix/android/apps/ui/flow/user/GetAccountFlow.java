/*
 * Exposes the LoginObservables account stream as an ObservableUiFlow of Account; it is built
 * directly, with no Factory.
 */
package com.dranelix.android.apps.ui.flow.user;

import com.dranelix.android.apps.core.rx.observable.api.LoginObservables;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;

public class GetAccountFlow extends ObservableUiFlow<Account> {

    public GetAccountFlow(final LoginObservables observables) {
        super(observables.getAccount());
    }
}
