/*
 * Hands out the OrdersFlow.Factory built by FlowModule.provideMyOrdersFlowFactory from an
 * OrdersObservables supplied by its provider; every get() asks the provider and the module again.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.OrdersObservables;
import com.dranelix.android.base.ui.flow.orders.OrdersFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideMyOrdersFlowFactoryFactory implements Factory<OrdersFlow.Factory> {
  private final FlowModule module;

  /**
   * Its one dependency, OrdersObservables, is fetched from this provider inside get(), not at
   * construction.
   */
  private final Provider<OrdersObservables> observablesProvider;

  public FlowModule_ProvideMyOrdersFlowFactoryFactory(FlowModule module,
      Provider<OrdersObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public OrdersFlow.Factory get() {
    return provideMyOrdersFlowFactory(module, observablesProvider.get());
  }

  public static FlowModule_ProvideMyOrdersFlowFactoryFactory create(FlowModule module,
      Provider<OrdersObservables> observablesProvider) {
    return new FlowModule_ProvideMyOrdersFlowFactoryFactory(module, observablesProvider);
  }

  public static OrdersFlow.Factory provideMyOrdersFlowFactory(FlowModule instance,
      OrdersObservables observables) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideMyOrdersFlowFactory(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
