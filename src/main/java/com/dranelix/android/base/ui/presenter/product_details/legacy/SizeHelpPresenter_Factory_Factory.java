/*
 * Gives Dagger a SizeHelpPresenter.Factory by resolving the single ConnectivityStateFlow provider
 * on each get and handing the value to newInstance; create only wraps the provider without calling
 * it.
 */
package com.dranelix.android.base.ui.presenter.product_details.legacy;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SizeHelpPresenter_Factory_Factory implements Factory<SizeHelpPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public SizeHelpPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  @Override
  public SizeHelpPresenter.Factory get() {
    // Each call builds a new SizeHelpPresenter.Factory; any sharing of the flow depends on how its
    // provider is bound.
    return newInstance(connectivityStateFlowProvider.get());
  }

  public static SizeHelpPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new SizeHelpPresenter_Factory_Factory(connectivityStateFlowProvider);
  }

  public static SizeHelpPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow) {
    return new SizeHelpPresenter.Factory(connectivityStateFlow);
  }
}
