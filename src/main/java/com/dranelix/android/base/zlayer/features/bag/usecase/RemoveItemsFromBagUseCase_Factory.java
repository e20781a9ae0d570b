/*
 * Builds RemoveItemsFromBagUseCase objects from a RemoveFromBagRepository and a BagUtils, each
 * from its own provider. The get method resolves both and passes them to newInstance, which calls
 * the constructor. The same repository type is also a dependency of MoveItemsToWishListUseCase.
 */
package com.dranelix.android.base.zlayer.features.bag.usecase;

import com.dranelix.android.base.utils.BagUtils;
import com.dranelix.android.base.zlayer.features.bag.domain.RemoveFromBagRepository;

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
    // Each call returns a new use case. The repository is asked before BagUtils, so if the
    // repository provider throws, BagUtils is never resolved.
    return newInstance(removeFromBagRepositoryProvider.get(), bagUtilsProvider.get());
  }

  public static RemoveItemsFromBagUseCase_Factory create(
      Provider<RemoveFromBagRepository> removeFromBagRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    return new RemoveItemsFromBagUseCase_Factory(removeFromBagRepositoryProvider, bagUtilsProvider);
  }

  /**
   * This takes the repository first and the helper second, matching the constructor's order.
   */
  public static RemoveItemsFromBagUseCase newInstance(
      RemoveFromBagRepository removeFromBagRepository, BagUtils bagUtils) {
    return new RemoveItemsFromBagUseCase(removeFromBagRepository, bagUtils);
  }
}
