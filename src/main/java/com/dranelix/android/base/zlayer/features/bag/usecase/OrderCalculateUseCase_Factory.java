/*
 * Assembles OrderCalculateUseCase objects from an OrderCalculateRepository and a BagUtils. The get
 * method resolves both stored providers and passes them to newInstance, which calls the
 * constructor. The same repository type also feeds MoveRemovedItemsToWishListUseCase.
 */
package com.dranelix.android.base.zlayer.features.bag.usecase;

import com.dranelix.android.base.utils.BagUtils;
import com.dranelix.android.base.zlayer.features.bag.domain.OrderCalculateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCalculateUseCase_Factory implements Factory<OrderCalculateUseCase> {
  private final Provider<OrderCalculateRepository> orderCalculateRepositoryProvider;

  private final Provider<BagUtils> bagUtilsProvider;

  public OrderCalculateUseCase_Factory(
      Provider<OrderCalculateRepository> orderCalculateRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    this.orderCalculateRepositoryProvider = orderCalculateRepositoryProvider;
    this.bagUtilsProvider = bagUtilsProvider;
  }

  @Override
  public OrderCalculateUseCase get() {
    // The repository provider is asked first. Through OrderCalculateRepository_Factory, that can
    // trigger resolution of an OrderCalculateFactory before BagUtils is requested.
    return newInstance(orderCalculateRepositoryProvider.get(), bagUtilsProvider.get());
  }

  public static OrderCalculateUseCase_Factory create(
      Provider<OrderCalculateRepository> orderCalculateRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    return new OrderCalculateUseCase_Factory(orderCalculateRepositoryProvider, bagUtilsProvider);
  }

  /**
   * Callers holding both dependencies can build the use case here without providers.
   */
  public static OrderCalculateUseCase newInstance(
      OrderCalculateRepository orderCalculateRepository, BagUtils bagUtils) {
    return new OrderCalculateUseCase(orderCalculateRepository, bagUtils);
  }
}
