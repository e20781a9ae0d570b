/*
 * Builds GuestCheckoutDialogPresenter.Factory objects for Dagger. The constructor keeps one
 * members injector and three providers. Each get() call pulls a value from every provider, passes
 * them to the Factory constructor, then runs the members injector on the new object before
 * returning it. The static create method is only a shorthand for the constructor, so callers can
 * use either. Nothing is cached here, so every get() yields a new Factory instance.
 */
package com.dranelix.android.apps.ui.presenter.dialog.legacy;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.user.legacy.LoginSubjectUiFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GuestCheckoutDialogPresenter_Factory_Factory implements Factory<GuestCheckoutDialogPresenter.Factory> {
  private final MembersInjector<GuestCheckoutDialogPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<LoginSubjectUiFlow.Factory> loginSubjectUiFlowFactoryProvider;

  public GuestCheckoutDialogPresenter_Factory_Factory(
      MembersInjector<GuestCheckoutDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LoginSubjectUiFlow.Factory> loginSubjectUiFlowFactoryProvider) {
    // These asserts are checked only when the runtime has assertions enabled; otherwise a null
    // provider is stored and fails with a NullPointerException at the first get().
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
  public GuestCheckoutDialogPresenter.Factory get() {
    // Argument order must match the Factory constructor: exception handler, connectivity flow,
    // then login flow factory. The members injector runs after construction, so any injected
    // fields are set only once the constructor has returned.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new GuestCheckoutDialogPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            loginSubjectUiFlowFactoryProvider.get()));
  }

  public static Factory<GuestCheckoutDialogPresenter.Factory> create(
      MembersInjector<GuestCheckoutDialogPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LoginSubjectUiFlow.Factory> loginSubjectUiFlowFactoryProvider) {
    return new GuestCheckoutDialogPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        loginSubjectUiFlowFactoryProvider);
  }
}
