/*
 * Supplies WalletPresenter.Factory instances for Dagger. Each get() reads one value from each of
 * the four providers, constructs the Factory with them, and passes it through the MembersInjector
 * before returning it. No instance is cached, so every get() returns a new Factory. create simply
 * forwards its five arguments to the constructor.
 */
package com.dranelix.android.apps.ui.presenter.account;

import com.dranelix.android.apps.ui.flow.account.GetWalletFlow;
import com.dranelix.android.apps.ui.flow.account.RemoveCardFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletPresenter_Factory_Factory implements Factory<WalletPresenter.Factory> {
  private final MembersInjector<WalletPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<GetWalletFlow> getWalletFlowProvider;

  private final Provider<RemoveCardFlow.Factory> removeCardFlowFactoryProvider;

  public WalletPresenter_Factory_Factory(
      MembersInjector<WalletPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<GetWalletFlow> getWalletFlowProvider,
      Provider<RemoveCardFlow.Factory> removeCardFlowFactoryProvider) {
    // The null checks are Java assertions and do nothing unless assertions are enabled. Otherwise
    // a null provider fails only when get() calls it.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert getWalletFlowProvider != null;
    this.getWalletFlowProvider = getWalletFlowProvider;
    assert removeCardFlowFactoryProvider != null;
    this.removeCardFlowFactoryProvider = removeCardFlowFactoryProvider;
  }

  /**
   * Provider order matches the WalletPresenter.Factory constructor: exception handler,
   * connectivity flow, wallet flow, then the removal flow factory. Each provider is called once
   * per get().
   */
  @Override
  public WalletPresenter.Factory get() {
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new WalletPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            getWalletFlowProvider.get(),
            removeCardFlowFactoryProvider.get()));
  }

  public static Factory<WalletPresenter.Factory> create(
      MembersInjector<WalletPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<GetWalletFlow> getWalletFlowProvider,
      Provider<RemoveCardFlow.Factory> removeCardFlowFactoryProvider) {
    return new WalletPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        getWalletFlowProvider,
        removeCardFlowFactoryProvider);
  }
}
