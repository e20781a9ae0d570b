/*
 * Builds MoveRemovedItemsToWishListUseCase objects from the primary wish-list repository, an
 * OrderCalculateRepository and BagUtils. Unlike MoveItemsToWishListUseCase_Factory, the second
 * dependency is order calculation, not bag removal. Each dependency is taken from its own provider
 * on every get and passed through newInstance to the constructor in that order.
 */
package com.dranelix.android.base.zlayer.features.bag.usecase;

import com.dranelix.android.base.utils.BagUtils;
import com.dranelix.android.base.zlayer.features.bag.domain.AddToPrimaryWishListRepository;
import com.dranelix.android.base.zlayer.features.bag.domain.OrderCalculateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveRemovedItemsToWishListUseCase_Factory implements Factory<MoveRemovedItemsToWishListUseCase> {
  private final Provider<AddToPrimaryWishListRepository> addToPrimaryWishListRepositoryProvider;

  /**
   * Supplies the same OrderCalculateRepository type that OrderCalculateUseCase_Factory also
   * consumes. Whether the two share one instance depends on the binding's scope.
   */
  private final Provider<OrderCalculateRepository> orderCalculateRepositoryProvider;

  private final Provider<BagUtils> bagUtilsProvider;

  public MoveRemovedItemsToWishListUseCase_Factory(
      Provider<AddToPrimaryWishListRepository> addToPrimaryWishListRepositoryProvider,
      Provider<OrderCalculateRepository> orderCalculateRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    this.addToPrimaryWishListRepositoryProvider = addToPrimaryWishListRepositoryProvider;
    this.orderCalculateRepositoryProvider = orderCalculateRepositoryProvider;
    this.bagUtilsProvider = bagUtilsProvider;
  }

  @Override
  public MoveRemovedItemsToWishListUseCase get() {
    // The three providers are asked left to right. Each call returns a new use case whose
    // repositories come fresh from the providers.
    return newInstance(addToPrimaryWishListRepositoryProvider.get(), orderCalculateRepositoryProvider.get(), bagUtilsProvider.get());
  }

  public static MoveRemovedItemsToWishListUseCase_Factory create(
      Provider<AddToPrimaryWishListRepository> addToPrimaryWishListRepositoryProvider,
      Provider<OrderCalculateRepository> orderCalculateRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    return new MoveRemovedItemsToWishListUseCase_Factory(addToPrimaryWishListRepositoryProvider, orderCalculateRepositoryProvider, bagUtilsProvider);
  }

  /**
   * The order is wish-list repository, order repository, helper. The create method, get and the
   * constructor all follow this same order.
   */
  public static MoveRemovedItemsToWishListUseCase newInstance(
      AddToPrimaryWishListRepository addToPrimaryWishListRepository,
      OrderCalculateRepository orderCalculateRepository, BagUtils bagUtils) {
    return new MoveRemovedItemsToWishListUseCase(addToPrimaryWishListRepository, orderCalculateRepository, bagUtils);
  }
}
