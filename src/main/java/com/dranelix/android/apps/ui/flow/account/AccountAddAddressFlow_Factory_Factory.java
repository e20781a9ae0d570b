/*
 * Dagger factory that supplies AccountAddAddressFlow.Factory. It resolves AccountObservables from
 * the stored provider on every get() and wraps it in a new Factory.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountAddAddressFlow_Factory_Factory implements Factory<AccountAddAddressFlow.Factory> {
  private final Provider<AccountObservables> accountObservablesProvider;

  public AccountAddAddressFlow_Factory_Factory(Provider<AccountObservables> accountObservablesProvider) {  

    assert accountObservablesProvider != null;
    this.accountObservablesProvider = accountObservablesProvider;
  }

  /**
   * A new Factory is returned per call, while the AccountObservables inside it is whatever the
   * provider yields.
   */
  @Override
  public AccountAddAddressFlow.Factory get() {  
    return new AccountAddAddressFlow.Factory(accountObservablesProvider.get());  }

  public static Factory<AccountAddAddressFlow.Factory> create(Provider<AccountObservables> accountObservablesProvider) {  
    return new AccountAddAddressFlow_Factory_Factory(accountObservablesProvider);
  }
}
