/*
 * Supplies BagOrderMessagesFlow.Factory objects to Dagger, each built around one BagNewObservables
 * taken from the provider when get() runs. Unlike the flow's own factory it needs no Boolean
 * provider, because the flag is given later to each create call.
 */
package com.dranelix.android.apps.ui.flow.bag;

import com.dranelix.android.apps.core.rx.observable.api.BagNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagOrderMessagesFlow_Factory_Factory
    implements Factory<BagOrderMessagesFlow.Factory> {
  private final Provider<BagNewObservables> observablesProvider;

  public BagOrderMessagesFlow_Factory_Factory(Provider<BagNewObservables> observablesProvider) {
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public BagOrderMessagesFlow.Factory get() {
    return new BagOrderMessagesFlow.Factory(observablesProvider.get());
  }

  public static Factory<BagOrderMessagesFlow.Factory> create(
      Provider<BagNewObservables> observablesProvider) {
    return new BagOrderMessagesFlow_Factory_Factory(observablesProvider);
  }
}
