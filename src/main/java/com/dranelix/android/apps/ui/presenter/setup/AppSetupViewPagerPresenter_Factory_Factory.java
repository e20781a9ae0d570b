/*
 * Supplies AppSetupViewPagerPresenter.Factory objects to the dependency graph. The constructor and
 * the static create take the same five arguments and store them. get() then reads one value from
 * each of the four providers and passes them to the Factory constructor in its parameter order. It
 * runs the members injector on the new object and returns it.
 */
package com.dranelix.android.apps.ui.presenter.setup;

import com.dranelix.android.base.core.database.manager.CountryManager;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.state.CountryChangedOldStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppSetupViewPagerPresenter_Factory_Factory implements Factory<AppSetupViewPagerPresenter.Factory> {
  private final MembersInjector<AppSetupViewPagerPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider;

  public AppSetupViewPagerPresenter_Factory_Factory(
      MembersInjector<AppSetupViewPagerPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at the first get().
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert countryManagerProvider != null;
    this.countryManagerProvider = countryManagerProvider;
    assert countryChangedStateFlowProvider != null;
    this.countryChangedStateFlowProvider = countryChangedStateFlowProvider;
  }

  @Override
  public AppSetupViewPagerPresenter.Factory get() {
    // A fresh Factory is built on every call, so it receives whatever each provider returns at
    // that moment. The argument order here, handler before connectivity flow, has to match the
    // Factory constructor.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new AppSetupViewPagerPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            countryManagerProvider.get(),
            countryChangedStateFlowProvider.get()));
  }

  /**
   * Gives the same object as calling the constructor directly, with the arguments in the same
   * order.
   */
  public static Factory<AppSetupViewPagerPresenter.Factory> create(
      MembersInjector<AppSetupViewPagerPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<CountryChangedOldStateFlow> countryChangedStateFlowProvider) {
    return new AppSetupViewPagerPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        countryManagerProvider,
        countryChangedStateFlowProvider);
  }
}
