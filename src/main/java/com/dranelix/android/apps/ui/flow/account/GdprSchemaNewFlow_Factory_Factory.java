/*
 * Supplies GdprSchemaNewFlow.Factory objects through Dagger's Factory interface. The constructor
 * keeps a provider of LoginNewObservables. Each get() call takes a value from that provider and
 * wraps it in a new factory, so this class caches nothing.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.LoginNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprSchemaNewFlow_Factory_Factory implements Factory<GdprSchemaNewFlow.Factory> {
  private final Provider<LoginNewObservables> observablesProvider;

  public GdprSchemaNewFlow_Factory_Factory(Provider<LoginNewObservables> observablesProvider) {
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public GdprSchemaNewFlow.Factory get() {
    // A new GdprSchemaNewFlow.Factory is built on every call, with whatever LoginNewObservables
    // the provider returns at that moment.
    return new GdprSchemaNewFlow.Factory(observablesProvider.get());
  }

  public static Factory<GdprSchemaNewFlow.Factory> create(
      Provider<LoginNewObservables> observablesProvider) {
    return new GdprSchemaNewFlow_Factory_Factory(observablesProvider);
  }
}
