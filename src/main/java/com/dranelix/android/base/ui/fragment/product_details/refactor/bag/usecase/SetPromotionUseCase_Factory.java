/*
 * Supplies SetPromotionUseCase objects built from a promotion-setting repository and a BagUtils
 * instance. The providers are captured at construction and read only in get(), which hands the
 * resolved values to newInstance().
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase;

import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.SetPromotionRepository;
import com.dranelix.android.base.utils.BagUtils;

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
    // The repository provider is asked before the BagUtils provider, and each call yields a new
    // use case. An exception from either provider aborts the call.
    return newInstance(setPromotionRepositoryProvider.get(), bagUtilsProvider.get());
  }

  public static SetPromotionUseCase_Factory create(
      Provider<SetPromotionRepository> setPromotionRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    return new SetPromotionUseCase_Factory(setPromotionRepositoryProvider, bagUtilsProvider);
  }

  /**
   * Builds the use case directly when both dependencies are already available; get() also goes
   * through this method.
   */
  public static SetPromotionUseCase newInstance(SetPromotionRepository setPromotionRepository,
      BagUtils bagUtils) {
    return new SetPromotionUseCase(setPromotionRepository, bagUtils);
  }
}
