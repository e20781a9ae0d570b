/*
 * Supplies CvvDialogPresenter.Factory instances to Dagger. Each get() takes the exception handler
 * and connectivity flow from their providers, constructs a new Factory and runs the members
 * injector over it before returning it.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CvvDialogPresenter_Factory_Factory implements Factory<CvvDialogPresenter.Factory> {
  private final MembersInjector<CvvDialogPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public CvvDialogPresenter_Factory_Factory(
      MembersInjector<CvvDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    // Enforced only when Java assertions are enabled; otherwise a null provider surfaces at the
    // first get().
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  @Override
  public CvvDialogPresenter.Factory get() {
    // Builds a fresh Factory on every call; whether the two dependencies are shared depends on how
    // their providers are scoped.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new CvvDialogPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(), connectivityStateFlowProvider.get()));
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface type.
   */
  public static Factory<CvvDialogPresenter.Factory> create(
      MembersInjector<CvvDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new CvvDialogPresenter_Factory_Factory(
        factoryMembersInjector, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider);
  }
}
