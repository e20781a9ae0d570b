/*
 * Dagger Factory that builds AccountRemoveAddressFlow directly from two providers, one for
 * AccountObservables and one for the address id as a String binding. This differs from the nested
 * AccountRemoveAddressFlow.Factory, which takes the id as an argument to create.
 */
package com.dranelix.android.base.ui.flow.account;

import com.dranelix.android.base.core.rx.observable.api.AccountObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRemoveAddressFlow_Factory implements Factory<AccountRemoveAddressFlow> {
  private final Provider<AccountObservables> accountObservablesProvider;

  private final Provider<String> addressIdProvider;

  public AccountRemoveAddressFlow_Factory(Provider<AccountObservables> accountObservablesProvider,
      Provider<String> addressIdProvider) {
    this.accountObservablesProvider = accountObservablesProvider;
    this.addressIdProvider = addressIdProvider;
  }

  @Override
  public AccountRemoveAddressFlow get() {
    // Both providers are read on every call, the observables first and the id second. The flow's
    // package-private constructor is reachable here because this class is in the same package.
    return newInstance(accountObservablesProvider.get(), addressIdProvider.get());
  }

  public static AccountRemoveAddressFlow_Factory create(
      Provider<AccountObservables> accountObservablesProvider,
      Provider<String> addressIdProvider) {
    return new AccountRemoveAddressFlow_Factory(accountObservablesProvider, addressIdProvider);
  }

  public static AccountRemoveAddressFlow newInstance(AccountObservables accountObservables,
      String addressId) {
    return new AccountRemoveAddressFlow(accountObservables, addressId);
  }
}
