/*
 * Creates SetPromotionUseCase objects from a SetPromotionRepository and a BagUtils. Both providers
 * are stored at construction, resolved on each get, and passed through newInstance into the
 * constructor. The repository itself comes from SetPromotionRepository_Factory, which wraps a
 * SetPromotionFactory.
 */
package com.dranelix.android.base.zlayer.features.bag.usecase;

import com.dranelix.android.base.utils.BagUtils;
import com.dranelix.android.base.zlayer.features.bag.domain.SetPromotionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPromotionUseCase_Factory implements Factory<SetPromotionUseCase> {
  private final Provider<SetPromotionRepository> setPromotionRepositoryProvider;

  private final Provider<BagUtils> bagUtilsProvider;

  public SetPromotionUseCase_Factory(
      Provider<SetPromotionRepository> setPromotionRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    this.setPromotionRepositoryProvider = setPromotionRepositoryProvider;
    this.bagUtilsProvider = bagUtilsProvider;
  }

  @Override
  public SetPromotionUseCase get() {
    // A new use case is produced on every call. Any sharing of the repository or BagUtils comes
    // only from how those providers are bound.
    return newInstance(setPromotionRepositoryProvider.get(), bagUtilsProvider.get());
  }

  public static SetPromotionUseCase_Factory create(
      Provider<SetPromotionRepository> setPromotionRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    return new SetPromotionUseCase_Factory(setPromotionRepositoryProvider, bagUtilsProvider);
  }

  /**
   * The argument order matches the constructor: repository, then helper.
   */
  public static SetPromotionUseCase newInstance(SetPromotionRepository setPromotionRepository,
      BagUtils bagUtils) {
    return new SetPromotionUseCase(setPromotionRepository, bagUtils);
  }
}
