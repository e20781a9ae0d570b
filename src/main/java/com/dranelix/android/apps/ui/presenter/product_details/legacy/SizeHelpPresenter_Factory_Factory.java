/*
 * Supplies SizeHelpPresenter.Factory instances to Dagger. The class keeps a MembersInjector and
 * two providers. Each get() call builds a new Factory from freshly requested handler and
 * connectivity-flow values, runs members injection on it and returns it. create() is a static
 * shortcut to the constructor.
 */
package com.dranelix.android.apps.ui.presenter.product_details.legacy;

import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SizeHelpPresenter_Factory_Factory implements Factory<SizeHelpPresenter.Factory> {
  private final MembersInjector<SizeHelpPresenter.Factory> factoryMembersInjector;
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public SizeHelpPresenter_Factory_Factory(
      MembersInjector<SizeHelpPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    // These null checks run only when Java assertions are enabled. Without them, a null is caught
    // only when get() uses it.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  @Override
  public SizeHelpPresenter.Factory get() {
    // The argument order matches the Factory constructor. injectMembers returns the same object
    // after filling any @Inject members.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new SizeHelpPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(), connectivityStateFlowProvider.get()));
  }

  public static Factory<SizeHelpPresenter.Factory> create(
      MembersInjector<SizeHelpPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new SizeHelpPresenter_Factory_Factory(
        factoryMembersInjector, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider);
  }
}
