/*
 * Supplies UpdateAccountDetailsFlow.Factory objects through Dagger's Factory interface. The
 * constructor stores a LoginNewObservables provider, and every get() call reads that provider and
 * builds a new factory from the value it returns.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.LoginNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAccountDetailsFlow_Factory_Factory implements Factory<UpdateAccountDetailsFlow.Factory> {
  private final Provider<LoginNewObservables> observablesProvider;

  public UpdateAccountDetailsFlow_Factory_Factory(Provider<LoginNewObservables> observablesProvider) {
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public UpdateAccountDetailsFlow.Factory get() {
    return new UpdateAccountDetailsFlow.Factory(observablesProvider.get());
  }

  public static Factory<UpdateAccountDetailsFlow.Factory> create(
      Provider<LoginNewObservables> observablesProvider) {
    return new UpdateAccountDetailsFlow_Factory_Factory(observablesProvider);
  }
}
