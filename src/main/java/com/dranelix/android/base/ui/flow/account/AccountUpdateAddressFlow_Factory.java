/*
 * Dagger Factory for AccountUpdateAddressFlow, built from a single AccountObservables provider
 * kept in observablesProvider.
 */
package com.dranelix.android.base.ui.flow.account;

import com.dranelix.android.base.core.rx.observable.api.AccountObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountUpdateAddressFlow_Factory implements Factory<AccountUpdateAddressFlow> {
  private final Provider<AccountObservables> observablesProvider;

  public AccountUpdateAddressFlow_Factory(Provider<AccountObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  @Override
  public AccountUpdateAddressFlow get() {
    // Each call resolves the provider once and hands the value to newInstance, so a new flow
    // object results every time. newInstance can also be called directly when AccountObservables
    // is already at hand.
    return newInstance(observablesProvider.get());
  }

  public static AccountUpdateAddressFlow_Factory create(
      Provider<AccountObservables> observablesProvider) {
    return new AccountUpdateAddressFlow_Factory(observablesProvider);
  }

  public static AccountUpdateAddressFlow newInstance(AccountObservables observables) {
    return new AccountUpdateAddressFlow(observables);
  }
}
