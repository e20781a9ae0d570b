/*
 * Dagger Factory for GdprSchemaNewFlow.Factory. Unlike the address flow factories, it depends on
 * LoginNewObservables, which a single provider supplies.
 */
package com.dranelix.android.base.ui.flow.account;

import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprSchemaNewFlow_Factory_Factory implements Factory<GdprSchemaNewFlow.Factory> {
  private final Provider<LoginNewObservables> observablesProvider;

  public GdprSchemaNewFlow_Factory_Factory(Provider<LoginNewObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  @Override
  public GdprSchemaNewFlow.Factory get() {
    // A new GdprSchemaNewFlow.Factory is built on each call from the value the provider returns at
    // that moment.
    return newInstance(observablesProvider.get());
  }

  public static GdprSchemaNewFlow_Factory_Factory create(
      Provider<LoginNewObservables> observablesProvider) {
    return new GdprSchemaNewFlow_Factory_Factory(observablesProvider);
  }

  public static GdprSchemaNewFlow.Factory newInstance(LoginNewObservables observables) {
    return new GdprSchemaNewFlow.Factory(observables);
  }
}
