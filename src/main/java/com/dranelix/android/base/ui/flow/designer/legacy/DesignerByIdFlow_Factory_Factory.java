/*
 * Provides DesignerByIdFlow.Factory objects backed by LadObservables. The provider passed to the
 * constructor or to create() is kept and read on each get() call, which hands the value to a new
 * Factory.
 */
package com.dranelix.android.base.ui.flow.designer.legacy;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DesignerByIdFlow_Factory_Factory
    implements Factory<DesignerByIdFlow.Factory> {
  private final Provider<LadObservables> observablesProvider;

  public DesignerByIdFlow_Factory_Factory(Provider<LadObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  public static DesignerByIdFlow_Factory_Factory create(
      Provider<LadObservables> observablesProvider) {
    return new DesignerByIdFlow_Factory_Factory(observablesProvider);
  }

  public static DesignerByIdFlow.Factory newInstance(LadObservables observables) {
    return new DesignerByIdFlow.Factory(observables);
  }

  /**
   * Every call makes a separate Factory, so callers that want one shared instance must keep it
   * themselves.
   */
  @Override
  public DesignerByIdFlow.Factory get() {
    return newInstance(observablesProvider.get());
  }
}
