/*
 * Lets the dependency graph obtain a ConfirmRemoveItemDialogPresenter.Factory, whose only input is
 * the connectivity state flow. create stores the provider, get resolves it and newInstance does
 * the construction.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmRemoveItemDialogPresenter_Factory_Factory implements Factory<ConfirmRemoveItemDialogPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public ConfirmRemoveItemDialogPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  @Override
  public ConfirmRemoveItemDialogPresenter.Factory get() {
    // Nothing is cached: every call builds a new Factory around whatever the provider returns at
    // that moment.
    return newInstance(connectivityStateFlowProvider.get());
  }

  public static ConfirmRemoveItemDialogPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new ConfirmRemoveItemDialogPresenter_Factory_Factory(connectivityStateFlowProvider);
  }

  public static ConfirmRemoveItemDialogPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow) {
    return new ConfirmRemoveItemDialogPresenter.Factory(connectivityStateFlow);
  }
}
