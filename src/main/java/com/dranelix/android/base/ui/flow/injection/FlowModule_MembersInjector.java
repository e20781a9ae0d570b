package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.OrdersObservables;
import com.dranelix.android.base.ui.flow.orders.OrdersFlow;

import dagger.MembersInjector;

import f.a.a;

/**
 * Each injectMembers call fetches the observables once and runs provideMyOrdersFlowFactory on the
 * given module.
 */
public final class FlowModule_MembersInjector implements MembersInjector<FlowModule> {
  private final a<OrdersObservables> observablesProvider;

  public FlowModule_MembersInjector(a<OrdersObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  public static MembersInjector<FlowModule> create(a<OrdersObservables> observablesProvider) {
    return new FlowModule_MembersInjector(observablesProvider);
  }

  @Override
  public void injectMembers(FlowModule instance) {
    injectProvideMyOrdersFlowFactory(instance, observablesProvider.get());
  }

  /**
   * This is static so it can be called without an injector instance; it returns whatever the
   * module produces.
   */
  public static OrdersFlow.Factory injectProvideMyOrdersFlowFactory(FlowModule instance,
      OrdersObservables observables) {
    return instance.provideMyOrdersFlowFactory(observables);
  }
}
