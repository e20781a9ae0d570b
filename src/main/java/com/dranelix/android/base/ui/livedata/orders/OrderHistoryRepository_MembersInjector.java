/*
 * Sets the orderHistoryFactory field on an existing OrderHistoryRepository, using the same factory
 * type as the recent-orders injector in this package but writing a field with a different name.
 * The provider kept at construction is read only inside injectMembers, so building the injector
 * fetches nothing and each injection makes a new get() call.
 */
package com.dranelix.android.base.ui.livedata.orders;

import com.obrario.wcs.account.order.getorderhistory.GetOrderHistoryFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrderHistoryRepository_MembersInjector implements MembersInjector<OrderHistoryRepository> {
  private final Provider<GetOrderHistoryFactory> orderHistoryFactoryProvider;

  public OrderHistoryRepository_MembersInjector(
      Provider<GetOrderHistoryFactory> orderHistoryFactoryProvider) {
    this.orderHistoryFactoryProvider = orderHistoryFactoryProvider;
  }

  public static MembersInjector<OrderHistoryRepository> create(
      Provider<GetOrderHistoryFactory> orderHistoryFactoryProvider) {
    return new OrderHistoryRepository_MembersInjector(orderHistoryFactoryProvider);
  }

  /**
   * The static setter lets a caller set the field directly, without going through a provider.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.orders.OrderHistoryRepository.orderHistoryFactory")
  public static void injectOrderHistoryFactory(OrderHistoryRepository instance,
      GetOrderHistoryFactory orderHistoryFactory) {
    instance.orderHistoryFactory = orderHistoryFactory;
  }

  @Override
  public void injectMembers(OrderHistoryRepository instance) {
    injectOrderHistoryFactory(instance, orderHistoryFactoryProvider.get());
  }
}
