/*
 * Supplies PasswordRecoveryDialogPresenter.Factory instances to a Dagger graph. Each get call
 * pulls an uncaught-exception handler, a connectivity state flow and a
 * PasswordRecoveryFlow.Factory from its providers and passes them, in that order, to the presenter
 * factory's constructor. The members injector then fills any injected members before the object is
 * returned. create is the static entry point that wraps the four inputs in a new instance.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.apps.ui.flow.PasswordRecoveryFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PasswordRecoveryDialogPresenter_Factory_Factory implements Factory<PasswordRecoveryDialogPresenter.Factory> {
  /**
   * Run on every factory built by get, after the constructor has supplied its three arguments.
   */
  private final MembersInjector<PasswordRecoveryDialogPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<PasswordRecoveryFlow.Factory> passwordRecoveryFlowFactoryProvider;

  public PasswordRecoveryDialogPresenter_Factory_Factory(
      MembersInjector<PasswordRecoveryDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<PasswordRecoveryFlow.Factory> passwordRecoveryFlowFactoryProvider) {
    // Asserts are checked only when the JVM runs with assertions enabled; without them a null
    // input is kept and only shows up when get dereferences it.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert passwordRecoveryFlowFactoryProvider != null;
    this.passwordRecoveryFlowFactoryProvider = passwordRecoveryFlowFactoryProvider;
  }

  @Override
  public PasswordRecoveryDialogPresenter.Factory get() {
    // Nothing is cached here: every call constructs a fresh presenter factory from whatever the
    // providers return at that moment.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new PasswordRecoveryDialogPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            passwordRecoveryFlowFactoryProvider.get()));
  }

  public static Factory<PasswordRecoveryDialogPresenter.Factory> create(
      MembersInjector<PasswordRecoveryDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<PasswordRecoveryFlow.Factory> passwordRecoveryFlowFactoryProvider) {
    return new PasswordRecoveryDialogPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        passwordRecoveryFlowFactoryProvider);
  }
}
