/*
 * Supplies UpdateCardFlow.Factory objects to Dagger. Each get() takes AccountObservables from the
 * stored provider and wraps it in a fresh factory, which callers then use to create flows.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCardFlow_Factory_Factory implements Factory<UpdateCardFlow.Factory> {
  private final Provider<AccountObservables> accountObservablesProvider;

  public UpdateCardFlow_Factory_Factory(Provider<AccountObservables> accountObservablesProvider) {
    assert accountObservablesProvider != null;
    this.accountObservablesProvider = accountObservablesProvider;
  }

  @Override
  public UpdateCardFlow.Factory get() {
    return new UpdateCardFlow.Factory(accountObservablesProvider.get());
  }

  public static Factory<UpdateCardFlow.Factory> create(
      Provider<AccountObservables> accountObservablesProvider) {
    return new UpdateCardFlow_Factory_Factory(accountObservablesProvider);
  }
}
