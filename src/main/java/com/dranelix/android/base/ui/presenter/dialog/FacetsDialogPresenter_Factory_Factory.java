/*
 * Supplies FacetsDialogPresenter.Factory to Dagger: get() pulls a ConnectivityStateFlow from the
 * stored provider and hands it to newInstance, which runs the Factory constructor. The static
 * create and newInstance let wiring code build either this provider wrapper or the Factory itself
 * without an existing instance.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacetsDialogPresenter_Factory_Factory implements Factory<FacetsDialogPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public FacetsDialogPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  @Override
  public FacetsDialogPresenter.Factory get() {
    // The provider is resolved on every call, so whether presenters share one flow depends on how
    // that provider is bound.
    return newInstance(connectivityStateFlowProvider.get());
  }

  public static FacetsDialogPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new FacetsDialogPresenter_Factory_Factory(connectivityStateFlowProvider);
  }

  public static FacetsDialogPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow) {
    return new FacetsDialogPresenter.Factory(connectivityStateFlow);
  }
}
