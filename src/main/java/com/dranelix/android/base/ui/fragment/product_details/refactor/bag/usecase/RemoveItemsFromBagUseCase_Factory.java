/*
 * Supplies RemoveItemsFromBagUseCase objects built from a bag-removal repository and a BagUtils
 * instance. The providers are stored on construction and read only when get() is called.
 * newInstance() is the one place the use case is actually constructed.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase;

import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.RemoveFromBagRepository;
import com.dranelix.android.base.utils.BagUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveItemsFromBagUseCase_Factory implements Factory<RemoveItemsFromBagUseCase> {
  private final Provider<RemoveFromBagRepository> removeFromBagRepositoryProvider;

  private final Provider<BagUtils> bagUtilsProvider;

  public RemoveItemsFromBagUseCase_Factory(
      Provider<RemoveFromBagRepository> removeFromBagRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    this.removeFromBagRepositoryProvider = removeFromBagRepositoryProvider;
    this.bagUtilsProvider = bagUtilsProvider;
  }

  @Override
  public RemoveItemsFromBagUseCase get() {
    // The removal repository is resolved before BagUtils, and a fresh use case is returned on each
    // call. A failure in either provider means nothing is built.
    return newInstance(removeFromBagRepositoryProvider.get(), bagUtilsProvider.get());
  }

  public static RemoveItemsFromBagUseCase_Factory create(
      Provider<RemoveFromBagRepository> removeFromBagRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    return new RemoveItemsFromBagUseCase_Factory(removeFromBagRepositoryProvider, bagUtilsProvider);
  }

  /**
   * Builds the use case from dependencies already in hand; get() delegates here.
   */
  public static RemoveItemsFromBagUseCase newInstance(
      RemoveFromBagRepository removeFromBagRepository, BagUtils bagUtils) {
    return new RemoveItemsFromBagUseCase(removeFromBagRepository, bagUtils);
  }
}
