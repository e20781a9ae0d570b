/*
 * Supplies LoginNewDialogPresenter.Factory to Dagger. One provider is kept for each of the
 * factory's three constructor arguments, plus a members injector. On each get it pulls a value
 * from every provider, builds a new factory and runs the members injector on it before returning
 * it. The static create method only wraps its four arguments in a new instance.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.LoginNewFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginNewDialogPresenter_Factory_Factory
    implements Factory<LoginNewDialogPresenter.Factory> {
  private final MembersInjector<LoginNewDialogPresenter.Factory> factoryMembersInjector;
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;
  private final Provider<LoginNewFlow.Factory> loginFlowFactoryProvider;

  public LoginNewDialogPresenter_Factory_Factory(
      MembersInjector<LoginNewDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LoginNewFlow.Factory> loginFlowFactoryProvider) {
    // These asserts check for nulls only when the JVM runs with assertions enabled. Otherwise a
    // null provider is stored and fails later, when get calls it.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert loginFlowFactoryProvider != null;
    this.loginFlowFactoryProvider = loginFlowFactoryProvider;
  }

  @Override
  public LoginNewDialogPresenter.Factory get() {
    // Arguments are pulled in the Factory constructor's order: exception handler, connectivity
    // flow, then login flow factory. The injector returns the same instance after filling any
    // injectable fields.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new LoginNewDialogPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            loginFlowFactoryProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor and adds no checks of its own.
   */
  public static Factory<LoginNewDialogPresenter.Factory> create(
      MembersInjector<LoginNewDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LoginNewFlow.Factory> loginFlowFactoryProvider) {
    return new LoginNewDialogPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        loginFlowFactoryProvider);
  }
}
