/*
 * Dagger Factory for the nested AccountAddAddressFlow.Factory type, as distinct from
 * AccountAddAddressFlow_Factory, which builds the flow directly. Both take only an
 * AccountObservables provider.
 */
package com.dranelix.android.base.ui.flow.account;

import com.dranelix.android.base.core.rx.observable.api.AccountObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountAddAddressFlow_Factory_Factory implements Factory<AccountAddAddressFlow.Factory> {
  private final Provider<AccountObservables> accountObservablesProvider;

  public AccountAddAddressFlow_Factory_Factory(
      Provider<AccountObservables> accountObservablesProvider) {
    this.accountObservablesProvider = accountObservablesProvider;
  }

  @Override
  public AccountAddAddressFlow.Factory get() {
    // A new AccountAddAddressFlow.Factory is built on every call around whatever
    // AccountObservables the provider returns at that moment.
    return newInstance(accountObservablesProvider.get());
  }

  public static AccountAddAddressFlow_Factory_Factory create(
      Provider<AccountObservables> accountObservablesProvider) {
    return new AccountAddAddressFlow_Factory_Factory(accountObservablesProvider);
  }

  public static AccountAddAddressFlow.Factory newInstance(
      AccountObservables accountObservables) {
    return new AccountAddAddressFlow.Factory(accountObservables);
  }
}
