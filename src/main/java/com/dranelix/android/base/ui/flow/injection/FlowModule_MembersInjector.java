/*
 * Applies the module's order-flow method to a FlowModule instance. injectMembers takes an
 * OrdersObservables from the provider and hands it, with the instance, to the static helper, which
 * calls provideMyOrdersFlowFactory; injectMembers drops the factory it gets back, while the static
 * helper returns it to direct callers.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.OrdersObservables;
import com.dranelix.android.base.ui.flow.orders.OrdersFlow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowModule_MembersInjector implements MembersInjector<FlowModule> {
  private final Provider<OrdersObservables> observablesProvider;

  public FlowModule_MembersInjector(Provider<OrdersObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  public static MembersInjector<FlowModule> create(Provider<OrdersObservables> observablesProvider) {
    return new FlowModule_MembersInjector(observablesProvider);
  }

  @Override
  public void injectMembers(FlowModule instance) {
    injectProvideMyOrdersFlowFactory(instance, observablesProvider.get());
  }

  public static OrdersFlow.Factory injectProvideMyOrdersFlowFactory(FlowModule instance,
      OrdersObservables observables) {
    return instance.provideMyOrdersFlowFactory(observables);
  }
}
