/*
 * Supplies OrderCalculateUseCase objects built from an order-calculation repository and a BagUtils
 * instance, both read from providers only when get() is called. create() and the constructor just
 * capture the providers. newInstance() is the single place where the use case is actually
 * constructed.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase;

import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.OrderCalculateRepository;
import com.dranelix.android.base.utils.BagUtils;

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
    // The repository provider is asked first and the BagUtils provider second. Each call yields a
    // separate use case object.
    return newInstance(orderCalculateRepositoryProvider.get(), bagUtilsProvider.get());
  }

  public static OrderCalculateUseCase_Factory create(
      Provider<OrderCalculateRepository> orderCalculateRepositoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    return new OrderCalculateUseCase_Factory(orderCalculateRepositoryProvider, bagUtilsProvider);
  }

  /**
   * Builds the use case directly from dependencies the caller already holds; get() routes through
   * this too.
   */
  public static OrderCalculateUseCase newInstance(
      OrderCalculateRepository orderCalculateRepository, BagUtils bagUtils) {
    return new OrderCalculateUseCase(orderCalculateRepository, bagUtils);
  }
}
