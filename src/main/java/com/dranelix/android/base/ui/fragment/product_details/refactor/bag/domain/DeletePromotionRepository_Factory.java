/*
 * Produces DeletePromotionRepository instances for Dagger. It keeps a Provider of
 * DeletePromotionFactory and, when get() is called, passes the resolved value into the repository
 * constructor through newInstance.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain;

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
    // Each call fetches the DeletePromotionFactory anew and constructs a separate repository. Any
    // sharing between callers must come from a scope outside this class.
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
