/*
 * Dagger factory that supplies AccountUpdateAddressFlow.Factory. It wraps the AccountObservables
 * resolved from its provider in a new Factory on every get().
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountUpdateAddressFlow_Factory_Factory implements Factory<AccountUpdateAddressFlow.Factory> {
  private final Provider<AccountObservables> accountObservablesProvider;

  public AccountUpdateAddressFlow_Factory_Factory(Provider<AccountObservables> accountObservablesProvider) {  

    assert accountObservablesProvider != null;
    this.accountObservablesProvider = accountObservablesProvider;
  }

  /**
   * The provider is queried per call, so its scope decides whether factories share the same
   * AccountObservables.
   */
  @Override
  public AccountUpdateAddressFlow.Factory get() {  
    return new AccountUpdateAddressFlow.Factory(accountObservablesProvider.get());  }

  public static Factory<AccountUpdateAddressFlow.Factory> create(Provider<AccountObservables> accountObservablesProvider) {  
    return new AccountUpdateAddressFlow_Factory_Factory(accountObservablesProvider);
  }
}
