/*
 * Supplies ReturnOrderPresenter.Factory objects to Dagger from three stored providers: the
 * connectivity flow, a return-order-details flow factory and a return-order flow factory. create
 * only stores the providers. get() resolves all three in field order and passes them to
 * newInstance, which constructs the factory. A new factory object results from every call.
 */
package com.dranelix.android.base.ui.presenter.orders;

import com.dranelix.android.base.ui.flow.orders.ReturnOrderDetailsFlow;
import com.dranelix.android.base.ui.flow.orders.ReturnOrderFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnOrderPresenter_Factory_Factory implements Factory<ReturnOrderPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  /**
   * Despite its name, this provider yields a ReturnOrderDetailsFlow.Factory, which newInstance
   * passes as the second constructor argument.
   */
  private final Provider<ReturnOrderDetailsFlow.Factory> orderDetailsFlowFactoryProvider;

  private final Provider<ReturnOrderFlow.Factory> returnOrderFlowFactoryProvider;

  public ReturnOrderPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ReturnOrderDetailsFlow.Factory> orderDetailsFlowFactoryProvider,
      Provider<ReturnOrderFlow.Factory> returnOrderFlowFactoryProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.orderDetailsFlowFactoryProvider = orderDetailsFlowFactoryProvider;
    this.returnOrderFlowFactoryProvider = returnOrderFlowFactoryProvider;
  }

  public static ReturnOrderPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ReturnOrderDetailsFlow.Factory> orderDetailsFlowFactoryProvider,
      Provider<ReturnOrderFlow.Factory> returnOrderFlowFactoryProvider) {
    return new ReturnOrderPresenter_Factory_Factory(connectivityStateFlowProvider, orderDetailsFlowFactoryProvider, returnOrderFlowFactoryProvider);
  }

  /**
   * Order must match the ReturnOrderPresenter.Factory constructor: connectivity flow, details flow
   * factory, then return-order flow factory.
   */
  public static ReturnOrderPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow,
      ReturnOrderDetailsFlow.Factory orderDetailsFlowFactory,
      ReturnOrderFlow.Factory returnOrderFlowFactory) {
    return new ReturnOrderPresenter.Factory(connectivityStateFlow, orderDetailsFlowFactory, returnOrderFlowFactory);
  }

  @Override
  public ReturnOrderPresenter.Factory get() {
    // Each provider is asked for a value on every call, so nothing is reused between calls here.
    return newInstance(connectivityStateFlowProvider.get(), orderDetailsFlowFactoryProvider.get(), returnOrderFlowFactoryProvider.get());
  }
}
