/*
 * Supplies GdprSchemaOldFlow.Factory objects through Dagger's Factory interface, backed by the
 * legacy LoginOldObservables. Each get() call reads the stored provider and constructs a fresh
 * factory around the value it returns, so nothing is cached between calls.
 */
package com.dranelix.android.apps.ui.flow.account;

import com.dranelix.android.apps.core.rx.observable.api.legacy.LoginOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprSchemaOldFlow_Factory_Factory implements Factory<GdprSchemaOldFlow.Factory> {
  private final Provider<LoginOldObservables> observablesProvider;

  public GdprSchemaOldFlow_Factory_Factory(Provider<LoginOldObservables> observablesProvider) {
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public GdprSchemaOldFlow.Factory get() {
    return new GdprSchemaOldFlow.Factory(observablesProvider.get());
  }

  public static Factory<GdprSchemaOldFlow.Factory> create(
      Provider<LoginOldObservables> observablesProvider) {
    return new GdprSchemaOldFlow_Factory_Factory(observablesProvider);
  }
}
