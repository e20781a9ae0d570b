/*
 * Dagger factory that produces OrderDetailsFlow.Factory objects and pulls the orders observables
 * from its provider each time get() is called.
 */
package com.dranelix.android.apps.ui.flow.orders;

import com.dranelix.android.apps.core.rx.observable.api.OrdersObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsFlow_Factory_Factory implements Factory<OrderDetailsFlow.Factory> {
  private final Provider<OrdersObservables> observablesProvider;

  public OrderDetailsFlow_Factory_Factory(Provider<OrdersObservables> observablesProvider) {  
    // Checked only when assertions are enabled; the provider is stored here and is not resolved
    // until get().
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public OrderDetailsFlow.Factory get() {  
    return new OrderDetailsFlow.Factory(observablesProvider.get());
  }

  public static Factory<OrderDetailsFlow.Factory> create(Provider<OrdersObservables> observablesProvider) {  
    return new OrderDetailsFlow_Factory_Factory(observablesProvider);
  }
}
