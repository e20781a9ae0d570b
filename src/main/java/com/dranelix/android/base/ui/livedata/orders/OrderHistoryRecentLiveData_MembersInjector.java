/*
 * Gives an existing OrderHistoryRecentLiveData its getOrderHistoryFactory field. The injector
 * keeps one Provider from construction, and each injectMembers call asks it for a value with get()
 * and stores that value through the static setter. Whether repeated calls share one factory or
 * receive separate ones is decided by the provider, not by this class.
 */
package com.dranelix.android.base.ui.livedata.orders;

import com.obrario.wcs.account.order.getorderhistory.GetOrderHistoryFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrderHistoryRecentLiveData_MembersInjector implements MembersInjector<OrderHistoryRecentLiveData> {
  private final Provider<GetOrderHistoryFactory> getOrderHistoryFactoryProvider;

  public OrderHistoryRecentLiveData_MembersInjector(
      Provider<GetOrderHistoryFactory> getOrderHistoryFactoryProvider) {
    this.getOrderHistoryFactoryProvider = getOrderHistoryFactoryProvider;
  }

  public static MembersInjector<OrderHistoryRecentLiveData> create(
      Provider<GetOrderHistoryFactory> getOrderHistoryFactoryProvider) {
    return new OrderHistoryRecentLiveData_MembersInjector(getOrderHistoryFactoryProvider);
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.orders.OrderHistoryRecentLiveData.getOrderHistoryFactory")
  public static void injectGetOrderHistoryFactory(OrderHistoryRecentLiveData instance,
      GetOrderHistoryFactory getOrderHistoryFactory) {
    instance.getOrderHistoryFactory = getOrderHistoryFactory;
  }

  @Override
  public void injectMembers(OrderHistoryRecentLiveData instance) {
    // One get() call happens per injectMembers call, and its result is assigned unchecked.
    injectGetOrderHistoryFactory(instance, getOrderHistoryFactoryProvider.get());
  }
}
