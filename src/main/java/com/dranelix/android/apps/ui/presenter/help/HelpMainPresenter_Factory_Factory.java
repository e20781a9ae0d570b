/*
 * Dagger Factory for HelpMainPresenter.Factory, built like the category one but with a third
 * provider for HelpAdapter.Factory. get reads the handler, the connectivity flow and the adapter
 * factory from their providers in that order and constructs a new HelpMainPresenter.Factory. It
 * then runs the members injector on that Factory before returning it.
 */
package com.dranelix.android.apps.ui.presenter.help;

import com.dranelix.android.apps.ui.adapter.help.HelpAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HelpMainPresenter_Factory_Factory implements Factory<HelpMainPresenter.Factory>{
  private final MembersInjector<HelpMainPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<HelpAdapter.Factory> adapterFactoryProvider;

  public HelpMainPresenter_Factory_Factory(
      MembersInjector<HelpMainPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<HelpAdapter.Factory> adapterFactoryProvider) {
    // These null checks run only when Java assertions are enabled. Without them a null provider is
    // kept, and a NullPointerException follows when get calls it.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert adapterFactoryProvider != null;
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  /**
   * Nothing is cached: every call asks all three providers again and returns a newly built
   * HelpMainPresenter.Factory.
   */
  @Override
  public HelpMainPresenter.Factory get() {
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new HelpMainPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            adapterFactoryProvider.get()));
  }

  /**
   * Static shorthand for the constructor, taking the providers in the same order.
   */
  public static Factory<HelpMainPresenter.Factory> create(
      MembersInjector<HelpMainPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<HelpAdapter.Factory> adapterFactoryProvider) {
    return new HelpMainPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        adapterFactoryProvider);
  }
}
