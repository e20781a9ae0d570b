/*
 * Supplies NotificationSettingsPresenter.Factory instances to a Dagger graph. Each get call asks
 * its two providers for an uncaught-exception handler and a connectivity state flow, constructs
 * the factory with them, and then runs the members injector on the new object before returning it.
 * The static create method is the entry point the graph uses to build this supplier from its three
 * inputs.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationSettingsPresenter_Factory_Factory implements Factory<NotificationSettingsPresenter.Factory> {
  /**
   * Applied after construction, so any injected fields or methods on the factory are filled in as
   * well.
   */
  private final MembersInjector<NotificationSettingsPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public NotificationSettingsPresenter_Factory_Factory(
      MembersInjector<NotificationSettingsPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null input is stored
    // and only surfaces when get dereferences it.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  @Override
  public NotificationSettingsPresenter.Factory get() {
    // The providers are read on every call, so a new factory is built each time rather than cached
    // here.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new NotificationSettingsPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(), connectivityStateFlowProvider.get()));
  }

  public static Factory<NotificationSettingsPresenter.Factory> create(
      MembersInjector<NotificationSettingsPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new NotificationSettingsPresenter_Factory_Factory(
        factoryMembersInjector, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider);
  }
}
