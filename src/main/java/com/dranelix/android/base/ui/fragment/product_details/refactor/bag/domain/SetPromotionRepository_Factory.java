/*
 * Supplies SetPromotionRepository for Dagger. It keeps a Provider of SetPromotionFactory and, on
 * get(), passes the resolved value through newInstance into the repository constructor.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain;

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
    // Resolves the Provider anew and returns a distinct repository on every call.
    return newInstance(setPromotionFactoryProvider.get());
  }

  public static SetPromotionRepository_Factory create(
      Provider<SetPromotionFactory> setPromotionFactoryProvider) {
    return new SetPromotionRepository_Factory(setPromotionFactoryProvider);
  }

  public static SetPromotionRepository newInstance(
      SetPromotionFactory setPromotionFactory) {
    return new SetPromotionRepository(setPromotionFactory);
  }
}
