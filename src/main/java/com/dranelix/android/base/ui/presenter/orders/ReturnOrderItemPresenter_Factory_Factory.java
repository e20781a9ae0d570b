/*
 * Supplies ReturnOrderItemPresenter.Factory objects to Dagger. The class keeps only the
 * connectivity-flow provider, and get() resolves it and passes the value through newInstance to
 * the factory constructor.
 */
package com.dranelix.android.base.ui.presenter.orders;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnOrderItemPresenter_Factory_Factory implements Factory<ReturnOrderItemPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public ReturnOrderItemPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  public static ReturnOrderItemPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new ReturnOrderItemPresenter_Factory_Factory(connectivityStateFlowProvider);
  }

  public static ReturnOrderItemPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow) {
    return new ReturnOrderItemPresenter.Factory(connectivityStateFlow);
  }

  @Override
  public ReturnOrderItemPresenter.Factory get() {
    // Resolved on each call, so callers get a new factory object every time.
    return newInstance(connectivityStateFlowProvider.get());
  }
}
