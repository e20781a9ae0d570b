/*
 * Supplies SetDesignerPreferencesFlow.Factory objects to Dagger from a LoginOldObservables
 * provider; each get() wraps a fresh provider lookup in a new Factory for callers to use.
 */
package com.dranelix.android.apps.ui.flow.user;

import com.dranelix.android.apps.core.rx.observable.api.legacy.LoginOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetDesignerPreferencesFlow_Factory_Factory implements Factory<SetDesignerPreferencesFlow.Factory> {
  private final Provider<LoginOldObservables> observablesProvider;

  public SetDesignerPreferencesFlow_Factory_Factory(
      Provider<LoginOldObservables> observablesProvider) {
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public SetDesignerPreferencesFlow.Factory get() {
    // Nothing is cached, so two calls give two distinct Factory instances, which may share one
    // observables object if the provider reuses it.
    return new SetDesignerPreferencesFlow.Factory(observablesProvider.get());
  }

  public static Factory<SetDesignerPreferencesFlow.Factory> create(
      Provider<LoginOldObservables> observablesProvider) {
    return new SetDesignerPreferencesFlow_Factory_Factory(observablesProvider);
  }
}
