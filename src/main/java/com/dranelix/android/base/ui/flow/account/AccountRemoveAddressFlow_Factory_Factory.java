/*
 * Dagger Factory producing AccountRemoveAddressFlow.Factory, the object that later creates removal
 * flows per address id, from one AccountObservables provider.
 */
package com.dranelix.android.base.ui.flow.account;

import com.dranelix.android.base.core.rx.observable.api.AccountObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRemoveAddressFlow_Factory_Factory implements Factory<AccountRemoveAddressFlow.Factory> {
  private final Provider<AccountObservables> accountObservablesProvider;

  public AccountRemoveAddressFlow_Factory_Factory(
      Provider<AccountObservables> accountObservablesProvider) {
    this.accountObservablesProvider = accountObservablesProvider;
  }

  @Override
  public AccountRemoveAddressFlow.Factory get() {
    // The provider is read on each call and a new nested Factory is built around its value. No
    // address id is involved until that Factory's create is called.
    return newInstance(accountObservablesProvider.get());
  }

  public static AccountRemoveAddressFlow_Factory_Factory create(
      Provider<AccountObservables> accountObservablesProvider) {
    return new AccountRemoveAddressFlow_Factory_Factory(accountObservablesProvider);
  }

  public static AccountRemoveAddressFlow.Factory newInstance(
      AccountObservables accountObservables) {
    return new AccountRemoveAddressFlow.Factory(accountObservables);
  }
}
