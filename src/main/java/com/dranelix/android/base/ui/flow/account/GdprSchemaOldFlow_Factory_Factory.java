/*
 * Dagger Factory for GdprSchemaOldFlow.Factory, fed by a provider of LoginOldObservables from the
 * legacy observables package rather than LoginNewObservables.
 */
package com.dranelix.android.base.ui.flow.account;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprSchemaOldFlow_Factory_Factory implements Factory<GdprSchemaOldFlow.Factory> {
  private final Provider<LoginOldObservables> observablesProvider;

  public GdprSchemaOldFlow_Factory_Factory(Provider<LoginOldObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  @Override
  public GdprSchemaOldFlow.Factory get() {
    // A new GdprSchemaOldFlow.Factory is built on each call from the provider's current value.
    return newInstance(observablesProvider.get());
  }

  public static GdprSchemaOldFlow_Factory_Factory create(
      Provider<LoginOldObservables> observablesProvider) {
    return new GdprSchemaOldFlow_Factory_Factory(observablesProvider);
  }

  public static GdprSchemaOldFlow.Factory newInstance(LoginOldObservables observables) {
    return new GdprSchemaOldFlow.Factory(observables);
  }
}
