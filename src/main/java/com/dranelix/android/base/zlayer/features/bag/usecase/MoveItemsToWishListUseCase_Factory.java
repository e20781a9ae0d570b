/*
 * Assembles MoveItemsToWishListUseCase objects from three dependencies: the primary wish-list
 * repository, the remove-from-bag repository and BagUtils. Each dependency comes from a provider
 * kept in a final field. The get method resolves all three in declaration order and passes them to
 * newInstance, which calls the constructor.
 */
package com.dranelix.android.base.zlayer.features.bag.usecase;

import com.dranelix.android.base.utils.BagUtils;
import com.dranelix.android.base.zlayer.features.bag.domain.AddToPrimaryWishListRepository;
import com.dranelix.android.base.zlayer.features.bag.domain.RemoveFromBagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveItemsToWishListUseCase_Factory implements Factory<MoveItemsToWishListUseCase> {
  /**
   * Like the other repository providers here, this one builds a new repository per resolution
   * unless its binding is scoped.
   */
  private final Provider<AddToPrimaryWishListRepository> addToPrimaryWishListRepositoryProvider;

  private final Provider<RemoveFromBagRepository> removeFromBagRepositoryProvider;

  private final Provider<BagUtils> bagUtilsProvider;

  public MoveItemsToWishListUseCase_Factory(
      Provider<AddToPrimaryWishListRepository> addToPrimaryWishListRepositoryProvider,
      Provider<RemoveFromBagRepository> removeFromBagRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    this.addToPrimaryWishListRepositoryProvider = addToPrimaryWishListRepositoryProvider;
    this.removeFromBagRepositoryProvider = removeFromBagRepositoryProvider;
    this.bagUtilsProvider = bagUtilsProvider;
  }

  @Override
  public MoveItemsToWishListUseCase get() {
    // Arguments are resolved left to right: the wish-list repository, then the remove-from-bag
    // repository, then BagUtils. A failure in one provider stops the later ones from being asked.
    return newInstance(addToPrimaryWishListRepositoryProvider.get(), removeFromBagRepositoryProvider.get(), bagUtilsProvider.get());
  }

  public static MoveItemsToWishListUseCase_Factory create(
      Provider<AddToPrimaryWishListRepository> addToPrimaryWishListRepositoryProvider,
      Provider<RemoveFromBagRepository> removeFromBagRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    return new MoveItemsToWishListUseCase_Factory(addToPrimaryWishListRepositoryProvider, removeFromBagRepositoryProvider, bagUtilsProvider);
  }

  /**
   * The parameter order matches the constructor. The two repository types differ, so swapping them
   * fails to compile, but reordering is still needed in every signature.
   */
  public static MoveItemsToWishListUseCase newInstance(
      AddToPrimaryWishListRepository addToPrimaryWishListRepository,
      RemoveFromBagRepository removeFromBagRepository, BagUtils bagUtils) {
    return new MoveItemsToWishListUseCase(addToPrimaryWishListRepository, removeFromBagRepository, bagUtils);
  }
}
