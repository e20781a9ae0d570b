/*
 * Supplies NotificationOnBoardingPresenter.Factory to Dagger from two providers, an uncaught
 * exception handler and a connectivity flow, plus a members injector. On each get it pulls one
 * value from each provider, builds a new factory and runs the members injector on it before
 * returning it. The static create method only wraps its arguments in a new instance.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationOnBoardingPresenter_Factory_Factory
    implements Factory<NotificationOnBoardingPresenter.Factory> {
  private final MembersInjector<NotificationOnBoardingPresenter.Factory> factoryMembersInjector;
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public NotificationOnBoardingPresenter_Factory_Factory(
      MembersInjector<NotificationOnBoardingPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  @Override
  public NotificationOnBoardingPresenter.Factory get() {
    // The exception handler comes first and the connectivity flow second, matching the Factory
    // constructor's parameter order.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new NotificationOnBoardingPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(), connectivityStateFlowProvider.get()));
  }

  /**
   * Static entry point that forwards its three arguments to the constructor with no further
   * checks.
   */
  public static Factory<NotificationOnBoardingPresenter.Factory> create(
      MembersInjector<NotificationOnBoardingPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new NotificationOnBoardingPresenter_Factory_Factory(
        factoryMembersInjector, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider);
  }
}
