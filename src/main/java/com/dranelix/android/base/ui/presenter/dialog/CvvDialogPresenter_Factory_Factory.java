/*
 * Hands the dependency graph a CvvDialogPresenter.Factory built from the connectivity state flow
 * alone. create stores its provider, get resolves it and newInstance constructs the factory.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CvvDialogPresenter_Factory_Factory implements Factory<CvvDialogPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public CvvDialogPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  @Override
  public CvvDialogPresenter.Factory get() {
    // A new Factory is built on every call, around the provider's current value.
    return newInstance(connectivityStateFlowProvider.get());
  }

  public static CvvDialogPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new CvvDialogPresenter_Factory_Factory(connectivityStateFlowProvider);
  }

  public static CvvDialogPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow) {
    return new CvvDialogPresenter.Factory(connectivityStateFlow);
  }
}
