/*
 * Supplies DesignerByUrlKeyFlow.Factory objects in the same way as the by-id factory. A
 * LadObservables provider is stored, then each get() resolves it and builds a new Factory around
 * the value.
 */
package com.dranelix.android.base.ui.flow.designer.legacy;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DesignerByUrlKeyFlow_Factory_Factory
    implements Factory<DesignerByUrlKeyFlow.Factory> {
  /**
   * Read on each get() call, never at construction.
   */
  private final Provider<LadObservables> observablesProvider;

  public DesignerByUrlKeyFlow_Factory_Factory(Provider<LadObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  public static DesignerByUrlKeyFlow_Factory_Factory create(
      Provider<LadObservables> observablesProvider) {
    return new DesignerByUrlKeyFlow_Factory_Factory(observablesProvider);
  }

  /**
   * Static, so callers can pass a LadObservables directly without a provider.
   */
  public static DesignerByUrlKeyFlow.Factory newInstance(LadObservables observables) {
    return new DesignerByUrlKeyFlow.Factory(observables);
  }

  @Override
  public DesignerByUrlKeyFlow.Factory get() {
    return newInstance(observablesProvider.get());
  }
}
