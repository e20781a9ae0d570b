/*
 * Assembles DeletePromotionUseCase objects from a DeletePromotionRepository and a BagUtils, each
 * taken from its own provider. The get method resolves both and passes them to newInstance, which
 * calls the constructor. The repository's own factory, DeletePromotionRepository_Factory, builds a
 * new repository on each get unless its binding is scoped elsewhere.
 */
package com.dranelix.android.base.zlayer.features.bag.usecase;

import com.dranelix.android.base.utils.BagUtils;
import com.dranelix.android.base.zlayer.features.bag.domain.DeletePromotionRepository;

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
    // The repository is resolved before BagUtils because arguments evaluate left to right. If the
    // repository provider throws, BagUtils is never requested.
    return newInstance(deletePromotionRepositoryProvider.get(), bagUtilsProvider.get());
  }

  public static DeletePromotionUseCase_Factory create(
      Provider<DeletePromotionRepository> deletePromotionRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    return new DeletePromotionUseCase_Factory(deletePromotionRepositoryProvider, bagUtilsProvider);
  }

  /**
   * The arguments must keep the constructor's order, with the repository first and the helper
   * second.
   */
  public static DeletePromotionUseCase newInstance(
      DeletePromotionRepository deletePromotionRepository, BagUtils bagUtils) {
    return new DeletePromotionUseCase(deletePromotionRepository, bagUtils);
  }
}
