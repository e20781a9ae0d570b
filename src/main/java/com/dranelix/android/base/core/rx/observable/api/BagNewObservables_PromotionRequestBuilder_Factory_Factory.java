/*
 * Builds the nested BagNewObservables.PromotionRequestBuilder.Factory from a set-promotion factory
 * and a delete-promotion factory. get() resolves both providers and passes them to newInstance,
 * which calls the nested constructor. No field injection follows.
 */
package com.dranelix.android.base.core.rx.observable.api;

import com.obrario.wcs.bag.promotion.DeletePromotionFactory;
import com.obrario.wcs.bag.promotion.SetPromotionFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagNewObservables_PromotionRequestBuilder_Factory_Factory implements Factory<BagNewObservables.PromotionRequestBuilder.Factory> {
  private final Provider<SetPromotionFactory> setPromotionFactoryProvider;

  private final Provider<DeletePromotionFactory> deletePromotionFactoryProvider;

  public BagNewObservables_PromotionRequestBuilder_Factory_Factory(
      Provider<SetPromotionFactory> setPromotionFactoryProvider,
      Provider<DeletePromotionFactory> deletePromotionFactoryProvider) {
    this.setPromotionFactoryProvider = setPromotionFactoryProvider;
    this.deletePromotionFactoryProvider = deletePromotionFactoryProvider;
  }

  @Override
  public BagNewObservables.PromotionRequestBuilder.Factory get() {
    // Both providers are asked on every call, so the set and delete factories are as shared or as
    // fresh as their providers make them.
    return newInstance(setPromotionFactoryProvider.get(), deletePromotionFactoryProvider.get());
  }

  public static BagNewObservables_PromotionRequestBuilder_Factory_Factory create(
      Provider<SetPromotionFactory> setPromotionFactoryProvider,
      Provider<DeletePromotionFactory> deletePromotionFactoryProvider) {
    return new BagNewObservables_PromotionRequestBuilder_Factory_Factory(setPromotionFactoryProvider, deletePromotionFactoryProvider);
  }

  /**
   * Used by get() and also callable directly with already built factories; the set factory comes
   * first.
   */
  public static BagNewObservables.PromotionRequestBuilder.Factory newInstance(
      SetPromotionFactory setPromotionFactory, DeletePromotionFactory deletePromotionFactory) {
    return new BagNewObservables.PromotionRequestBuilder.Factory(setPromotionFactory, deletePromotionFactory);
  }
}
