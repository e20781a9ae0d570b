/*
 * Gives the dependency graph a FabFilterDialogPresenter.Factory that needs only the connectivity
 * state flow. create stores the provider, get resolves it and newInstance does the construction.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FabFilterDialogPresenter_Factory_Factory implements Factory<FabFilterDialogPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public FabFilterDialogPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  @Override
  public FabFilterDialogPresenter.Factory get() {
    // Every call resolves the provider again and builds a new Factory; nothing is cached.
    return newInstance(connectivityStateFlowProvider.get());
  }

  public static FabFilterDialogPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new FabFilterDialogPresenter_Factory_Factory(connectivityStateFlowProvider);
  }

  public static FabFilterDialogPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow) {
    return new FabFilterDialogPresenter.Factory(connectivityStateFlow);
  }
}
