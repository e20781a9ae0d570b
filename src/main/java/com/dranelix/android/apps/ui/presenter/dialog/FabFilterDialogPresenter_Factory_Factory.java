/*
 * Builds FabFilterDialogPresenter.Factory objects for Dagger from a MembersInjector and two
 * Providers. Each get() call creates a new Factory from the current provider values and injects
 * its members before returning it.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FabFilterDialogPresenter_Factory_Factory implements Factory<FabFilterDialogPresenter.Factory> {
  /**
   * Runs after construction on each Factory that get() builds.
   */
  private final MembersInjector<FabFilterDialogPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public FabFilterDialogPresenter_Factory_Factory(
      MembersInjector<FabFilterDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    // Only checked when assertions are enabled. Otherwise a null provider is stored and surfaces
    // at the first get().
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  @Override
  public FabFilterDialogPresenter.Factory get() {
    // The handler is passed first and the connectivity flow second, matching the Factory
    // constructor. injectMembers returns the object it was given, so the caller receives the newly
    // built Factory.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new FabFilterDialogPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(), connectivityStateFlowProvider.get()));
  }

  public static Factory<FabFilterDialogPresenter.Factory> create(
      MembersInjector<FabFilterDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new FabFilterDialogPresenter_Factory_Factory(
        factoryMembersInjector, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider);
  }
}
