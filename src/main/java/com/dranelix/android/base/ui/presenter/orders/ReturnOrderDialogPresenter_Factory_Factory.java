/*
 * Supplies ReturnOrderDialogPresenter.Factory objects to Dagger from two stored providers, one for
 * the connectivity flow and one for the return-order-details flow factory. get() resolves both
 * providers and hands the values to the static newInstance, which builds the factory. create
 * stores the providers without resolving them.
 */
package com.dranelix.android.base.ui.presenter.orders;

import com.dranelix.android.base.ui.flow.orders.ReturnOrderDetailsFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnOrderDialogPresenter_Factory_Factory implements Factory<ReturnOrderDialogPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<ReturnOrderDetailsFlow.Factory> returnOrderDetailsFlowFactoryProvider;

  public ReturnOrderDialogPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ReturnOrderDetailsFlow.Factory> returnOrderDetailsFlowFactoryProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.returnOrderDetailsFlowFactoryProvider = returnOrderDetailsFlowFactoryProvider;
  }

  public static ReturnOrderDialogPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ReturnOrderDetailsFlow.Factory> returnOrderDetailsFlowFactoryProvider) {
    return new ReturnOrderDialogPresenter_Factory_Factory(connectivityStateFlowProvider, returnOrderDetailsFlowFactoryProvider);
  }

  /**
   * Argument order matches the factory constructor: connectivity flow first, then the flow
   * factory.
   */
  public static ReturnOrderDialogPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow,
      ReturnOrderDetailsFlow.Factory returnOrderDetailsFlowFactory) {
    return new ReturnOrderDialogPresenter.Factory(connectivityStateFlow, returnOrderDetailsFlowFactory);
  }

  @Override
  public ReturnOrderDialogPresenter.Factory get() {
    // Both providers are asked again on each call, so every call yields a separate factory object.
    return newInstance(connectivityStateFlowProvider.get(), returnOrderDetailsFlowFactoryProvider.get());
  }
}
