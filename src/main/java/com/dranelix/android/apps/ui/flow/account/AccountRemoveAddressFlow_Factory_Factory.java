/*
 * Dagger factory that supplies AccountRemoveAddressFlow.Factory, building a new one from the
 * current AccountObservables on every get().
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRemoveAddressFlow_Factory_Factory implements Factory<AccountRemoveAddressFlow.Factory> {
  private final Provider<AccountObservables> accountObservablesProvider;

  public AccountRemoveAddressFlow_Factory_Factory(Provider<AccountObservables> accountObservablesProvider) {  

    assert accountObservablesProvider != null;
    this.accountObservablesProvider = accountObservablesProvider;
  }

  /**
   * The id is not needed here, because it is given later to Factory.create for each removal.
   */
  @Override
  public AccountRemoveAddressFlow.Factory get() {  
    return new AccountRemoveAddressFlow.Factory(accountObservablesProvider.get());  }

  public static Factory<AccountRemoveAddressFlow.Factory> create(Provider<AccountObservables> accountObservablesProvider) {  
    return new AccountRemoveAddressFlow_Factory_Factory(accountObservablesProvider);
  }
}
