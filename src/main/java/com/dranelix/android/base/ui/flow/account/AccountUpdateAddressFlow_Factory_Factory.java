/*
 * Dagger Factory yielding AccountUpdateAddressFlow.Factory instances, the nested factory type
 * rather than the flow, from one AccountObservables provider.
 */
package com.dranelix.android.base.ui.flow.account;

import com.dranelix.android.base.core.rx.observable.api.AccountObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountUpdateAddressFlow_Factory_Factory implements Factory<AccountUpdateAddressFlow.Factory> {
  private final Provider<AccountObservables> accountObservablesProvider;

  public AccountUpdateAddressFlow_Factory_Factory(
      Provider<AccountObservables> accountObservablesProvider) {
    this.accountObservablesProvider = accountObservablesProvider;
  }

  @Override
  public AccountUpdateAddressFlow.Factory get() {
    // The provider is asked on each call, so every get() returns a separate nested Factory.
    // newInstance builds one directly when AccountObservables is already at hand.
    return newInstance(accountObservablesProvider.get());
  }

  public static AccountUpdateAddressFlow_Factory_Factory create(
      Provider<AccountObservables> accountObservablesProvider) {
    return new AccountUpdateAddressFlow_Factory_Factory(accountObservablesProvider);
  }

  public static AccountUpdateAddressFlow.Factory newInstance(
      AccountObservables accountObservables) {
    return new AccountUpdateAddressFlow.Factory(accountObservables);
  }
}
