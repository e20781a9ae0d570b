/*
 * Produces DeletePromotionUseCase objects by pairing a promotion-deletion repository with a
 * BagUtils instance, both taken from providers held since construction. create() and the
 * constructor only capture the providers. get() resolves them and delegates to newInstance(),
 * which callers that already hold both dependencies can also use directly.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase;

import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.DeletePromotionRepository;
import com.dranelix.android.base.utils.BagUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePromotionUseCase_Factory implements Factory<DeletePromotionUseCase> {
  private final Provider<DeletePromotionRepository> deletePromotionRepositoryProvider;

  private final Provider<BagUtils> bagUtilsProvider;

  public DeletePromotionUseCase_Factory(
      Provider<DeletePromotionRepository> deletePromotionRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    this.deletePromotionRepositoryProvider = deletePromotionRepositoryProvider;
    this.bagUtilsProvider = bagUtilsProvider;
  }

  @Override
  public DeletePromotionUseCase get() {
    // Java evaluates the arguments left to right, so the repository provider is asked before the
    // BagUtils provider. An exception from the first means the second is never asked.
    return newInstance(deletePromotionRepositoryProvider.get(), bagUtilsProvider.get());
  }

  public static DeletePromotionUseCase_Factory create(
      Provider<DeletePromotionRepository> deletePromotionRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    return new DeletePromotionUseCase_Factory(deletePromotionRepositoryProvider, bagUtilsProvider);
  }

  public static DeletePromotionUseCase newInstance(
      DeletePromotionRepository deletePromotionRepository, BagUtils bagUtils) {
    return new DeletePromotionUseCase(deletePromotionRepository, bagUtils);
  }
}
