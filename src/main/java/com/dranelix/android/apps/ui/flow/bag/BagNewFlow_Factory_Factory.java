/*
 * Supplies BagNewFlow.Factory objects to Dagger. Each get() asks the provider for a
 * BagNewObservables and wraps it in a new Factory, whose create() later builds flows from that
 * same captured instance. The static create() only forwards its provider to the constructor.
 */
package com.dranelix.android.apps.ui.flow.bag;

import com.dranelix.android.apps.core.rx.observable.api.BagNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagNewFlow_Factory_Factory implements Factory<BagNewFlow.Factory> {
  private final Provider<BagNewObservables> observablesProvider;

  public BagNewFlow_Factory_Factory(Provider<BagNewObservables> observablesProvider) {
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public BagNewFlow.Factory get() {
    return new BagNewFlow.Factory(observablesProvider.get());
  }

  public static Factory<BagNewFlow.Factory> create(Provider<BagNewObservables> observablesProvider) {
    return new BagNewFlow_Factory_Factory(observablesProvider);
  }
}
