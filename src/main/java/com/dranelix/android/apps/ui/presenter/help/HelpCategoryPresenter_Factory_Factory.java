/*
 * Dagger Factory that builds HelpCategoryPresenter.Factory. get takes the current exception
 * handler and connectivity flow from their providers and constructs a new Factory with them. It
 * then passes that Factory through the members injector before returning it.
 */
package com.dranelix.android.apps.ui.presenter.help;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HelpCategoryPresenter_Factory_Factory implements Factory<HelpCategoryPresenter.Factory>{
  private final MembersInjector<HelpCategoryPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public HelpCategoryPresenter_Factory_Factory(
      MembersInjector<HelpCategoryPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // without any check.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  /**
   * Nothing is cached: every call asks both providers again and returns a newly built
   * HelpCategoryPresenter.Factory.
   */
  @Override
  public HelpCategoryPresenter.Factory get() {
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new HelpCategoryPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(), connectivityStateFlowProvider.get()));
  }

  /**
   * Static shorthand for the constructor, taking the same arguments in the same order.
   */
  public static Factory<HelpCategoryPresenter.Factory> create(
      MembersInjector<HelpCategoryPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new HelpCategoryPresenter_Factory_Factory(
        factoryMembersInjector, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider);
  }
}
