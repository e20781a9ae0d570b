/*
 * Builds OrderCalculateRepository objects by resolving a stored OrderCalculateFactory provider on
 * each get and handing the value to newInstance, which invokes the constructor.
 */
package com.dranelix.android.base.zlayer.features.bag.domain;

import com.obrario.wcs.bag.ordercalculate.OrderCalculateFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCalculateRepository_Factory implements Factory<OrderCalculateRepository> {
  private final Provider<OrderCalculateFactory> orderCalculateFactoryProvider;

  public OrderCalculateRepository_Factory(
      Provider<OrderCalculateFactory> orderCalculateFactoryProvider) {
    this.orderCalculateFactoryProvider = orderCalculateFactoryProvider;
  }

  @Override
  public OrderCalculateRepository get() {
    return newInstance(orderCalculateFactoryProvider.get());
  }

  /**
   * This does the same as the public constructor. Neither one resolves the provider, so no
   * OrderCalculateFactory is obtained until get runs.
   */
  public static OrderCalculateRepository_Factory create(
      Provider<OrderCalculateFactory> orderCalculateFactoryProvider) {
    return new OrderCalculateRepository_Factory(orderCalculateFactoryProvider);
  }

  public static OrderCalculateRepository newInstance(
      OrderCalculateFactory orderCalculateFactory) {
    return new OrderCalculateRepository(orderCalculateFactory);
  }
}
