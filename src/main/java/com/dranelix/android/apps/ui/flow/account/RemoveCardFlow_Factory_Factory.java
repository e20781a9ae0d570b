/*
 * Supplies RemoveCardFlow.Factory objects to Dagger. The card-token-free factory needs only
 * AccountObservables, which this class pulls from its provider on each get().
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveCardFlow_Factory_Factory implements Factory<RemoveCardFlow.Factory> {
  private final Provider<AccountObservables> accountObservablesProvider;

  public RemoveCardFlow_Factory_Factory(Provider<AccountObservables> accountObservablesProvider) {
    assert accountObservablesProvider != null;
    this.accountObservablesProvider = accountObservablesProvider;
  }

  @Override
  public RemoveCardFlow.Factory get() {
    // Each call returns a new RemoveCardFlow.Factory, not a shared instance.
    return new RemoveCardFlow.Factory(accountObservablesProvider.get());
  }

  public static Factory<RemoveCardFlow.Factory> create(
      Provider<AccountObservables> accountObservablesProvider) {
    return new RemoveCardFlow_Factory_Factory(accountObservablesProvider);
  }
}
