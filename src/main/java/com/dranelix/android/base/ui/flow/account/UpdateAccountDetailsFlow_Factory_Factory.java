/*
 * Dagger Factory for the nested UpdateAccountDetailsFlow.Factory type, built from a single
 * LoginNewObservables provider.
 */
package com.dranelix.android.base.ui.flow.account;

import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAccountDetailsFlow_Factory_Factory implements Factory<UpdateAccountDetailsFlow.Factory> {
  private final Provider<LoginNewObservables> observablesProvider;

  public UpdateAccountDetailsFlow_Factory_Factory(
      Provider<LoginNewObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  @Override
  public UpdateAccountDetailsFlow.Factory get() {
    // Each call reads the provider and builds a separate UpdateAccountDetailsFlow.Factory around
    // the value it returns. newInstance does the same for a caller that already holds
    // LoginNewObservables.
    return newInstance(observablesProvider.get());
  }

  public static UpdateAccountDetailsFlow_Factory_Factory create(
      Provider<LoginNewObservables> observablesProvider) {
    return new UpdateAccountDetailsFlow_Factory_Factory(observablesProvider);
  }

  public static UpdateAccountDetailsFlow.Factory newInstance(LoginNewObservables observables) {
    return new UpdateAccountDetailsFlow.Factory(observables);
  }
}
