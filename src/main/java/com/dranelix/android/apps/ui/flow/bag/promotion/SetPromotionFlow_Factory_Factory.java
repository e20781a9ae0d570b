/*
 * Dagger Factory for SetPromotionFlow.Factory that builds a new Factory from the provider's
 * current BagNewObservables on each get(). create only wraps the provider, whose non-null check
 * runs only with assertions enabled.
 */
package com.dranelix.android.apps.ui.flow.bag.promotion;

import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPromotionFlow_Factory_Factory
    implements Factory<SetPromotionFlow.Factory> {
  private final Provider<BagNewObservables> observablesProvider;

  public SetPromotionFlow_Factory_Factory(Provider<BagNewObservables> observablesProvider) {
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public SetPromotionFlow.Factory get() {
    // Nothing is cached here; each call returns a distinct Factory.
    return new SetPromotionFlow.Factory(observablesProvider.get());
  }

  public static Factory<SetPromotionFlow.Factory> create(
      Provider<BagNewObservables> observablesProvider) {
    return new SetPromotionFlow_Factory_Factory(observablesProvider);
  }
}
