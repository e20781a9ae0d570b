/*
 * Fills the order-calculate factory and BagUtils fields of an OrderCalculateLiveData after
 * construction. It uses two providers captured up front and one static setter per field, and
 * injectMembers calls the setters in a fixed order.
 */
package com.dranelix.android.base.ui.livedata.bag;

import com.dranelix.android.base.utils.BagUtils;
import com.obrario.wcs.bag.ordercalculate.OrderCalculateFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrderCalculateLiveData_MembersInjector implements MembersInjector<OrderCalculateLiveData> {
  private final Provider<OrderCalculateFactory> orderCalculateFactoryProvider;

  /**
   * BagLiveData's injector holds a provider of the same BagUtils type; whether both targets end up
   * with one shared object depends only on what the providers return.
   */
  private final Provider<BagUtils> bagUtilsProvider;

  public OrderCalculateLiveData_MembersInjector(
      Provider<OrderCalculateFactory> orderCalculateFactoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    this.orderCalculateFactoryProvider = orderCalculateFactoryProvider;
    this.bagUtilsProvider = bagUtilsProvider;
  }

  public static MembersInjector<OrderCalculateLiveData> create(
      Provider<OrderCalculateFactory> orderCalculateFactoryProvider,
      Provider<BagUtils> bagUtilsProvider) {
    return new OrderCalculateLiveData_MembersInjector(orderCalculateFactoryProvider, bagUtilsProvider);
  }

  @Override
  public void injectMembers(OrderCalculateLiveData instance) {
    // The factory is fetched and stored before BagUtils. If orderCalculateFactoryProvider throws,
    // neither field changes; if bagUtilsProvider throws, only the factory field has been set.
    injectOrderCalculateFactory(instance, orderCalculateFactoryProvider.get());
    injectBagUtils(instance, bagUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.bag.OrderCalculateLiveData.orderCalculateFactory")
  public static void injectOrderCalculateFactory(OrderCalculateLiveData instance,
      OrderCalculateFactory orderCalculateFactory) {
    instance.orderCalculateFactory = orderCalculateFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.bag.OrderCalculateLiveData.bagUtils")
  public static void injectBagUtils(OrderCalculateLiveData instance, BagUtils bagUtils) {
    instance.bagUtils = bagUtils;
  }
}
