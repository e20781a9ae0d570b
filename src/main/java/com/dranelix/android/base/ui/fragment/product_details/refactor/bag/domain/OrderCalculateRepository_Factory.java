/*
 * Creates OrderCalculateRepository for Dagger from an Android Context and an
 * OrderCalculateFactory. Both are kept as Providers. get() resolves them, Context first, and
 * passes them to newInstance.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain;

import android.content.Context;

import com.obrario.wcs.bag.ordercalculate.OrderCalculateFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCalculateRepository_Factory implements Factory<OrderCalculateRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<OrderCalculateFactory> orderCalculateFactoryProvider;

  public OrderCalculateRepository_Factory(Provider<Context> contextProvider,
      Provider<OrderCalculateFactory> orderCalculateFactoryProvider) {
    this.contextProvider = contextProvider;
    this.orderCalculateFactoryProvider = orderCalculateFactoryProvider;
  }

  @Override
  public OrderCalculateRepository get() {
    // The Context is whatever the bound Provider returns at call time. Which Context that is
    // (application or another kind) is decided by that binding, not here.
    return newInstance(contextProvider.get(), orderCalculateFactoryProvider.get());
  }

  public static OrderCalculateRepository_Factory create(Provider<Context> contextProvider,
      Provider<OrderCalculateFactory> orderCalculateFactoryProvider) {
    return new OrderCalculateRepository_Factory(contextProvider, orderCalculateFactoryProvider);
  }

  public static OrderCalculateRepository newInstance(Context context,
      OrderCalculateFactory orderCalculateFactory) {
    return new OrderCalculateRepository(context, orderCalculateFactory);
  }
}
