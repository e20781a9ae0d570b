/*
 * Supplies `DesignerByIdFlow.Factory` instances to Dagger. Each `get()` pulls a `LadObservables`
 * from the wrapped provider and builds a new Factory around it, so this class caches nothing; any
 * sharing comes from how that provider is scoped.
 */
package com.dranelix.android.apps.ui.flow.designer.legacy;

import com.dranelix.android.apps.core.rx.observable.api.LadObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DesignerByIdFlow_Factory_Factory implements Factory<DesignerByIdFlow.Factory> {
  private final Provider<LadObservables> observablesProvider;

  public DesignerByIdFlow_Factory_Factory(Provider<LadObservables> observablesProvider) {
    // The null check runs only when the JVM has assertions enabled; otherwise a null provider
    // surfaces later, at `get()`.
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public DesignerByIdFlow.Factory get() {
    return new DesignerByIdFlow.Factory(observablesProvider.get());
  }

  public static Factory<DesignerByIdFlow.Factory> create(
      Provider<LadObservables> observablesProvider) {
    return new DesignerByIdFlow_Factory_Factory(observablesProvider);
  }
}
