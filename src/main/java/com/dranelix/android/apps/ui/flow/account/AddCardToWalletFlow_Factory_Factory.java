/*
 * Dagger factory that supplies AddCardToWalletFlow.Factory. Every get() builds a new Factory
 * around the AccountObservables the provider currently returns.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardToWalletFlow_Factory_Factory implements Factory<AddCardToWalletFlow.Factory> {
  private final Provider<AccountObservables> accountObservablesProvider;

  public AddCardToWalletFlow_Factory_Factory(Provider<AccountObservables> accountObservablesProvider) {  

    assert accountObservablesProvider != null;
    this.accountObservablesProvider = accountObservablesProvider;
  }

  /**
   * The provider is resolved per call rather than once at construction.
   */
  @Override
  public AddCardToWalletFlow.Factory get() {  
    return new AddCardToWalletFlow.Factory(accountObservablesProvider.get());  }

  public static Factory<AddCardToWalletFlow.Factory> create(Provider<AccountObservables> accountObservablesProvider) {  
    return new AddCardToWalletFlow_Factory_Factory(accountObservablesProvider);
  }
}
