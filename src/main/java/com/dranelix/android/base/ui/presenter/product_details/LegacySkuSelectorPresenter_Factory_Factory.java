/*
 * Supplies LegacySkuSelectorPresenter.Factory objects to Dagger. The class keeps one
 * connectivity-flow provider, and get() resolves it and hands the value through newInstance to the
 * factory constructor.
 */
package com.dranelix.android.base.ui.presenter.product_details;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacySkuSelectorPresenter_Factory_Factory implements Factory<LegacySkuSelectorPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public LegacySkuSelectorPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  public static LegacySkuSelectorPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new LegacySkuSelectorPresenter_Factory_Factory(connectivityStateFlowProvider);
  }

  public static LegacySkuSelectorPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow) {
    return new LegacySkuSelectorPresenter.Factory(connectivityStateFlow);
  }

  @Override
  public LegacySkuSelectorPresenter.Factory get() {
    // Called on each injection request and returns a fresh factory, since newInstance always uses
    // new.
    return newInstance(connectivityStateFlowProvider.get());
  }
}
