/*
 * Supplies LoginDialogOldPresenter.Factory to Dagger. get() reads the exception handler,
 * connectivity flow and LoginSubjectUiFlow.Factory from their providers, constructs a new Factory
 * with them and runs the members injector on it before returning it. The static create method just
 * forwards to the constructor, and nothing is cached between calls.
 */
package com.dranelix.android.apps.ui.presenter.dialog.legacy;

import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.LoginSubjectUiFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginDialogOldPresenter_Factory_Factory implements Factory<LoginDialogOldPresenter.Factory> {
  private final MembersInjector<LoginDialogOldPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<LoginSubjectUiFlow.Factory> loginSubjectUiFlowFactoryProvider;

  public LoginDialogOldPresenter_Factory_Factory(
      MembersInjector<LoginDialogOldPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LoginSubjectUiFlow.Factory> loginSubjectUiFlowFactoryProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider is stored
    // and the first get() throws a NullPointerException.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert loginSubjectUiFlowFactoryProvider != null;
    this.loginSubjectUiFlowFactoryProvider = loginSubjectUiFlowFactoryProvider;
  }

  @Override
  public LoginDialogOldPresenter.Factory get() {
    // Values are passed in the Factory constructor's order, with the members injector applied only
    // after the object is built.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new LoginDialogOldPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            loginSubjectUiFlowFactoryProvider.get()));
  }

  public static Factory<LoginDialogOldPresenter.Factory> create(
      MembersInjector<LoginDialogOldPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LoginSubjectUiFlow.Factory> loginSubjectUiFlowFactoryProvider) {
    return new LoginDialogOldPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        loginSubjectUiFlowFactoryProvider);
  }
}
