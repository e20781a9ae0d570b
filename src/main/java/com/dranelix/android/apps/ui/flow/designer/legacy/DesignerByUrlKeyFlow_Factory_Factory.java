/*
 * Supplies `DesignerByUrlKeyFlow.Factory` instances to Dagger. Every `get()` builds a new Factory
 * around the `LadObservables` taken from the wrapped provider, so repeated calls share an
 * observables instance only if that provider is scoped.
 */
package com.dranelix.android.apps.ui.flow.designer.legacy;

import com.dranelix.android.apps.core.rx.observable.api.LadObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DesignerByUrlKeyFlow_Factory_Factory
    implements Factory<DesignerByUrlKeyFlow.Factory> {
  private final Provider<LadObservables> observablesProvider;

  public DesignerByUrlKeyFlow_Factory_Factory(Provider<LadObservables> observablesProvider) {
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public DesignerByUrlKeyFlow.Factory get() {
    // Each call also calls the provider again.
    return new DesignerByUrlKeyFlow.Factory(observablesProvider.get());
  }

  public static Factory<DesignerByUrlKeyFlow.Factory> create(
      Provider<LadObservables> observablesProvider) {
    return new DesignerByUrlKeyFlow_Factory_Factory(observablesProvider);
  }
}
