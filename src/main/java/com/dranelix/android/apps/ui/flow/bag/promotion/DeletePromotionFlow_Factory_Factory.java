/*
 * Dagger Factory for DeletePromotionFlow.Factory. get() builds a fresh Factory from the provider's
 * current BagNewObservables, create wraps a provider, and newFactory builds one directly from an
 * instance the caller already holds.
 */
package com.dranelix.android.apps.ui.flow.bag.promotion;

import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePromotionFlow_Factory_Factory
    implements Factory<DeletePromotionFlow.Factory> {
  private final Provider<BagNewObservables> bagNewObservablesProvider;

  public DeletePromotionFlow_Factory_Factory(
      Provider<BagNewObservables> bagNewObservablesProvider) {
    assert bagNewObservablesProvider != null;
    this.bagNewObservablesProvider = bagNewObservablesProvider;
  }

  @Override
  public DeletePromotionFlow.Factory get() {
    return new DeletePromotionFlow.Factory(bagNewObservablesProvider.get());
  }

  public static Factory<DeletePromotionFlow.Factory> create(
      Provider<BagNewObservables> bagNewObservablesProvider) {
    return new DeletePromotionFlow_Factory_Factory(bagNewObservablesProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold the observables; the result matches
   * get() given that same value.
   */
  public static DeletePromotionFlow.Factory newFactory(BagNewObservables bagNewObservables) {
    return new DeletePromotionFlow.Factory(bagNewObservables);
  }
}
