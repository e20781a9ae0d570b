/*
 * Dagger Factory for AccountAddAddressFlow itself, needing only AccountObservables. Each get()
 * reads the provider and builds a new flow through newInstance.
 */
package com.dranelix.android.base.ui.flow.account;

import com.dranelix.android.base.core.rx.observable.api.AccountObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountAddAddressFlow_Factory implements Factory<AccountAddAddressFlow> {
  private final Provider<AccountObservables> accountObservablesProvider;

  public AccountAddAddressFlow_Factory(Provider<AccountObservables> accountObservablesProvider) {
    this.accountObservablesProvider = accountObservablesProvider;
  }

  @Override
  public AccountAddAddressFlow get() {
    // The provider is consulted on each call, so two get() calls return two distinct flow objects,
    // which may or may not share one AccountObservables.
    return newInstance(accountObservablesProvider.get());
  }

  public static AccountAddAddressFlow_Factory create(
      Provider<AccountObservables> accountObservablesProvider) {
    return new AccountAddAddressFlow_Factory(accountObservablesProvider);
  }

  public static AccountAddAddressFlow newInstance(AccountObservables accountObservables) {
    return new AccountAddAddressFlow(accountObservables);
  }
}
