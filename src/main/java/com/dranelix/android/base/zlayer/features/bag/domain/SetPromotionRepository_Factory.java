/*
 * Creates SetPromotionRepository objects. It keeps a SetPromotionFactory provider, resolves it on
 * each get, and forwards the value through newInstance to the constructor.
 */
package com.dranelix.android.base.zlayer.features.bag.domain;

import com.obrario.wcs.bag.promotion.SetPromotionFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPromotionRepository_Factory implements Factory<SetPromotionRepository> {
  private final Provider<SetPromotionFactory> setPromotionFactoryProvider;

  public SetPromotionRepository_Factory(
      Provider<SetPromotionFactory> setPromotionFactoryProvider) {
    this.setPromotionFactoryProvider = setPromotionFactoryProvider;
  }

  @Override
  public SetPromotionRepository get() {
    // Each call yields a new repository. Any sharing of the promotion factory comes from the
    // provider's binding.
    return newInstance(setPromotionFactoryProvider.get());
  }

  public static SetPromotionRepository_Factory create(
      Provider<SetPromotionFactory> setPromotionFactoryProvider) {
    return new SetPromotionRepository_Factory(setPromotionFactoryProvider);
  }

  public static SetPromotionRepository newInstance(SetPromotionFactory setPromotionFactory) {
    return new SetPromotionRepository(setPromotionFactory);
  }
}
