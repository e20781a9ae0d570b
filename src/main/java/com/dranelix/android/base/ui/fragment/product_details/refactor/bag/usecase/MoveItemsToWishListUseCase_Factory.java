/*
 * Builds MoveItemsToWishListUseCase objects from three providers: a WishListMultipleRepository, a
 * RemoveFromBagRepository and BagUtils. The names of the first field and parameter call it a
 * primary wish-list repository, but its type is the same multiple-wish-list repository that
 * AddItemToWishListUseCase_Factory supplies. The factory only wires these dependencies together
 * and holds no other state.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase;

import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.RemoveFromBagRepository;
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository;
import com.dranelix.android.base.utils.BagUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveItemsToWishListUseCase_Factory implements Factory<MoveItemsToWishListUseCase> {
  /**
   * Holds a provider of WishListMultipleRepository, whatever the field name suggests; its get() is
   * called once per use case built.
   */
  private final Provider<WishListMultipleRepository> addToPrimaryWishListRepositoryProvider;

  private final Provider<RemoveFromBagRepository> removeFromBagRepositoryProvider;

  private final Provider<BagUtils> bagUtilsProvider;

  public MoveItemsToWishListUseCase_Factory(
      Provider<WishListMultipleRepository> addToPrimaryWishListRepositoryProvider,
      Provider<RemoveFromBagRepository> removeFromBagRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    this.addToPrimaryWishListRepositoryProvider = addToPrimaryWishListRepositoryProvider;
    this.removeFromBagRepositoryProvider = removeFromBagRepositoryProvider;
    this.bagUtilsProvider = bagUtilsProvider;
  }

  @Override
  public MoveItemsToWishListUseCase get() {
    // The three providers are asked in this order on every call, and a new use case is returned.
    // An exception from any provider ends the call before the remaining providers are asked.
    return newInstance(addToPrimaryWishListRepositoryProvider.get(), removeFromBagRepositoryProvider.get(), bagUtilsProvider.get());
  }

  public static MoveItemsToWishListUseCase_Factory create(
      Provider<WishListMultipleRepository> addToPrimaryWishListRepositoryProvider,
      Provider<RemoveFromBagRepository> removeFromBagRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    return new MoveItemsToWishListUseCase_Factory(addToPrimaryWishListRepositoryProvider, removeFromBagRepositoryProvider, bagUtilsProvider);
  }

  /**
   * Takes already-resolved dependencies in the same order the providers are stored: wish-list
   * repository, bag-removal repository, BagUtils.
   */
  public static MoveItemsToWishListUseCase newInstance(
      WishListMultipleRepository addToPrimaryWishListRepository,
      RemoveFromBagRepository removeFromBagRepository, BagUtils bagUtils) {
    return new MoveItemsToWishListUseCase(addToPrimaryWishListRepository, removeFromBagRepository, bagUtils);
  }
}
