/*
 * Supplies RegisterNewFlow.Factory objects to Dagger from a LoginNewObservables provider; each
 * get() wraps a fresh provider lookup in a new Factory.
 */
package com.dranelix.android.apps.ui.flow.user;

import com.dranelix.android.apps.core.rx.observable.api.LoginNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterNewFlow_Factory_Factory implements Factory<RegisterNewFlow.Factory> {
  private final Provider<LoginNewObservables> observablesProvider;

  public RegisterNewFlow_Factory_Factory(Provider<LoginNewObservables> observablesProvider) {
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public RegisterNewFlow.Factory get() {
    // Nothing is cached, so two calls give two distinct Factory instances, which may share one
    // observables object if the provider reuses it.
    return new RegisterNewFlow.Factory(observablesProvider.get());
  }

  public static Factory<RegisterNewFlow.Factory> create(
      Provider<LoginNewObservables> observablesProvider) {
    return new RegisterNewFlow_Factory_Factory(observablesProvider);
  }
}
