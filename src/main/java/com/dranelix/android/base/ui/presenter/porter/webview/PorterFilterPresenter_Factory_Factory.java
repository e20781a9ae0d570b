/*
 * Supplies PorterFilterPresenter.Factory objects to Dagger from a single stored connectivity-flow
 * provider. get() resolves that provider and passes the value through newInstance to the factory
 * constructor.
 */
package com.dranelix.android.base.ui.presenter.porter.webview;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PorterFilterPresenter_Factory_Factory implements Factory<PorterFilterPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public PorterFilterPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  public static PorterFilterPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new PorterFilterPresenter_Factory_Factory(connectivityStateFlowProvider);
  }

  public static PorterFilterPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow) {
    return new PorterFilterPresenter.Factory(connectivityStateFlow);
  }

  @Override
  public PorterFilterPresenter.Factory get() {
    // Builds a new factory on every call from whatever the provider returns at that moment.
    return newInstance(connectivityStateFlowProvider.get());
  }
}
