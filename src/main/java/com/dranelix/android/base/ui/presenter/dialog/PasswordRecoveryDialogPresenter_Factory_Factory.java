/*
 * Lets Dagger supply PasswordRecoveryDialogPresenter.Factory. get() resolves the connectivity flow
 * provider and the PasswordRecoveryFlow.Factory provider, then passes both to newInstance, which
 * calls the Factory constructor. create builds this wrapper from providers without resolving them.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import com.dranelix.android.base.ui.flow.PasswordRecoveryFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryDialogPresenter_Factory_Factory implements Factory<PasswordRecoveryDialogPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  /**
   * Resolves to the flow factory, from which each presenter later makes its own flow in its
   * constructor.
   */
  private final Provider<PasswordRecoveryFlow.Factory> passwordRecoveryFlowFactoryProvider;

  public PasswordRecoveryDialogPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<PasswordRecoveryFlow.Factory> passwordRecoveryFlowFactoryProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.passwordRecoveryFlowFactoryProvider = passwordRecoveryFlowFactoryProvider;
  }

  @Override
  public PasswordRecoveryDialogPresenter.Factory get() {
    // Both providers are queried on each call, so sharing depends on their bindings.
    return newInstance(connectivityStateFlowProvider.get(), passwordRecoveryFlowFactoryProvider.get());
  }

  public static PasswordRecoveryDialogPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<PasswordRecoveryFlow.Factory> passwordRecoveryFlowFactoryProvider) {
    return new PasswordRecoveryDialogPresenter_Factory_Factory(connectivityStateFlowProvider, passwordRecoveryFlowFactoryProvider);
  }

  /**
   * Builds the Factory directly from resolved values, in constructor order.
   */
  public static PasswordRecoveryDialogPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow,
      PasswordRecoveryFlow.Factory passwordRecoveryFlowFactory) {
    return new PasswordRecoveryDialogPresenter.Factory(connectivityStateFlow, passwordRecoveryFlowFactory);
  }
}
