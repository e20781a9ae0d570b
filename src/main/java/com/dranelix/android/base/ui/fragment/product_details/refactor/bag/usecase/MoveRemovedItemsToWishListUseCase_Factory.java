/*
 * Wires MoveRemovedItemsToWishListUseCase with a WishListMultipleRepository, an
 * OrderCalculateRepository and BagUtils. It differs from MoveItemsToWishListUseCase_Factory only
 * in its second dependency. Here that is the order-calculation repository, the same type
 * OrderCalculateUseCase_Factory supplies, not the bag-removal repository. The providers are kept
 * as given and read only when get() runs.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase;

import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.OrderCalculateRepository;
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository;
import com.dranelix.android.base.utils.BagUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveRemovedItemsToWishListUseCase_Factory implements Factory<MoveRemovedItemsToWishListUseCase> {
  private final Provider<WishListMultipleRepository> addToPrimaryWishListRepositoryProvider;

  /**
   * This is the order-calculation repository rather than a bag-removal one; it is resolved second
   * on every get().
   */
  private final Provider<OrderCalculateRepository> orderCalculateRepositoryProvider;

  private final Provider<BagUtils> bagUtilsProvider;

  public MoveRemovedItemsToWishListUseCase_Factory(
      Provider<WishListMultipleRepository> addToPrimaryWishListRepositoryProvider,
      Provider<OrderCalculateRepository> orderCalculateRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    this.addToPrimaryWishListRepositoryProvider = addToPrimaryWishListRepositoryProvider;
    this.orderCalculateRepositoryProvider = orderCalculateRepositoryProvider;
    this.bagUtilsProvider = bagUtilsProvider;
  }

  @Override
  public MoveRemovedItemsToWishListUseCase get() {
    // Resolves the wish-list repository, the order-calculation repository and BagUtils in that
    // order, and builds a new use case from them on each call. A throwing provider stops the call
    // early.
    return newInstance(addToPrimaryWishListRepositoryProvider.get(), orderCalculateRepositoryProvider.get(), bagUtilsProvider.get());
  }

  public static MoveRemovedItemsToWishListUseCase_Factory create(
      Provider<WishListMultipleRepository> addToPrimaryWishListRepositoryProvider,
      Provider<OrderCalculateRepository> orderCalculateRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    return new MoveRemovedItemsToWishListUseCase_Factory(addToPrimaryWishListRepositoryProvider, orderCalculateRepositoryProvider, bagUtilsProvider);
  }

  /**
   * Construction path for callers that already hold the three dependencies, taken in the same
   * order as the providers.
   */
  public static MoveRemovedItemsToWishListUseCase newInstance(
      WishListMultipleRepository addToPrimaryWishListRepository,
      OrderCalculateRepository orderCalculateRepository, BagUtils bagUtils) {
    return new MoveRemovedItemsToWishListUseCase(addToPrimaryWishListRepository, orderCalculateRepository, bagUtils);
  }
}
