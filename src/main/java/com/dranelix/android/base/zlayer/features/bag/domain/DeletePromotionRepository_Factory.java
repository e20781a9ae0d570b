/*
 * Supplies DeletePromotionRepository objects. A provider for DeletePromotionFactory is stored at
 * construction and resolved on every get, and its value goes through newInstance into the
 * constructor.
 */
package com.dranelix.android.base.zlayer.features.bag.domain;

import com.obrario.wcs.bag.promotion.DeletePromotionFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePromotionRepository_Factory implements Factory<DeletePromotionRepository> {
  private final Provider<DeletePromotionFactory> deletePromotionFactoryProvider;

  public DeletePromotionRepository_Factory(
      Provider<DeletePromotionFactory> deletePromotionFactoryProvider) {
    this.deletePromotionFactoryProvider = deletePromotionFactoryProvider;
  }

  @Override
  public DeletePromotionRepository get() {
    // This returns a fresh repository on every call. Nothing is cached in this factory.
    return newInstance(deletePromotionFactoryProvider.get());
  }

  public static DeletePromotionRepository_Factory create(
      Provider<DeletePromotionFactory> deletePromotionFactoryProvider) {
    return new DeletePromotionRepository_Factory(deletePromotionFactoryProvider);
  }

  public static DeletePromotionRepository newInstance(
      DeletePromotionFactory deletePromotionFactory) {
    return new DeletePromotionRepository(deletePromotionFactory);
  }
}
