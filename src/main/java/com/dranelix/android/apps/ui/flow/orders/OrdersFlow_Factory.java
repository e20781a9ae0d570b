/*
 * Dagger factory for OrdersFlow that combines constructor and member injection. get() builds the
 * flow from the provider's orders observables, then passes it to the members injector, which fills
 * its injectable fields before the flow is returned.
 */
package com.dranelix.android.apps.ui.flow.orders;

import com.dranelix.android.apps.core.rx.observable.api.OrdersObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrdersFlow_Factory implements Factory<OrdersFlow> {
  /**
   * Applies field injection to an OrdersFlow after it has been constructed.
   */
  private final MembersInjector<OrdersFlow> ordersFlowMembersInjector;

  private final Provider<OrdersObservables> observablesProvider;

  public OrdersFlow_Factory(
      MembersInjector<OrdersFlow> ordersFlowMembersInjector,
      Provider<OrdersObservables> observablesProvider) {  
    assert ordersFlowMembersInjector != null;
    this.ordersFlowMembersInjector = ordersFlowMembersInjector;
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public OrdersFlow get() {  
    // The constructor runs first so the injector receives a complete instance, and the value
    // returned is whatever injectMembers hands back.
    return MembersInjectors.injectMembers(
        ordersFlowMembersInjector, new OrdersFlow(observablesProvider.get()));
  }

  public static Factory<OrdersFlow> create(
      MembersInjector<OrdersFlow> ordersFlowMembersInjector,
      Provider<OrdersObservables> observablesProvider) {  
    return new OrdersFlow_Factory(ordersFlowMembersInjector, observablesProvider);
  }
}
