/*
 * Builds WishListNewPresenter.Factory instances for dependency injection. The constructor keeps
 * one Provider for each Factory constructor argument, plus a MembersInjector. Each get() call
 * pulls a value from every provider in the Factory's argument order, constructs the Factory with
 * them, and runs the members injector on the new instance before returning it. create() is a
 * static entry point that does the same as the constructor.
 */
package com.dranelix.android.apps.ui.presenter.wish_list;

import com.dranelix.android.apps.ui.flow.bag.BagTransactionNewFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.state.UserChangedStateFlow;
import com.dranelix.android.apps.ui.flow.wishlist.WishListSyncNewFlow;
import com.dranelix.android.apps.ui.flow.wishlist.WishListTransactionNewFlow;
import com.dranelix.android.apps.utils.StateManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the object graph can ask for a WishListNewPresenter.Factory
 * without knowing how its seven dependencies are obtained.
 */
public final class WishListNewPresenter_Factory_Factory implements Factory<WishListNewPresenter.Factory> {
  /**
   * Applied after construction, so any injected fields or methods on the Factory are filled in on
   * top of its constructor arguments.
   */
  private final MembersInjector<WishListNewPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<UserChangedStateFlow> userChangedStateFlowProvider;

  private final Provider<WishListSyncNewFlow> syncFlowProvider;

  private final Provider<WishListTransactionNewFlow.Factory>
      wishListTransactionFlowFactoryProvider;

  private final Provider<BagTransactionNewFlow.Factory> bagTransactionFlowFactoryProvider;

  private final Provider<StateManager> stateManagerProvider;

  public WishListNewPresenter_Factory_Factory(
      MembersInjector<WishListNewPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<UserChangedStateFlow> userChangedStateFlowProvider,
      Provider<WishListSyncNewFlow> syncFlowProvider,
      Provider<WishListTransactionNewFlow.Factory> wishListTransactionFlowFactoryProvider,
      Provider<BagTransactionNewFlow.Factory> bagTransactionFlowFactoryProvider,
      Provider<StateManager> stateManagerProvider) {
    // The asserts reject null dependencies only when JVM assertions are enabled; otherwise a null
    // provider is stored and fails later, on the first get().
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert userChangedStateFlowProvider != null;
    this.userChangedStateFlowProvider = userChangedStateFlowProvider;
    assert syncFlowProvider != null;
    this.syncFlowProvider = syncFlowProvider;
    assert wishListTransactionFlowFactoryProvider != null;
    this.wishListTransactionFlowFactoryProvider = wishListTransactionFlowFactoryProvider;
    assert bagTransactionFlowFactoryProvider != null;
    this.bagTransactionFlowFactoryProvider = bagTransactionFlowFactoryProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
  }

  /**
   * Each call builds a new Factory, and every dependency comes from its provider at call time, so
   * scoping is decided by the providers and not here.
   */
  @Override
  public WishListNewPresenter.Factory get() {
    // injectMembers runs the members injector on the freshly built Factory and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new WishListNewPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            userChangedStateFlowProvider.get(),
            syncFlowProvider.get(),
            wishListTransactionFlowFactoryProvider.get(),
            bagTransactionFlowFactoryProvider.get(),
            stateManagerProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns it typed as the
   * Factory interface.
   */
  public static Factory<WishListNewPresenter.Factory> create(
      MembersInjector<WishListNewPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<UserChangedStateFlow> userChangedStateFlowProvider,
      Provider<WishListSyncNewFlow> syncFlowProvider,
      Provider<WishListTransactionNewFlow.Factory> wishListTransactionFlowFactoryProvider,
      Provider<BagTransactionNewFlow.Factory> bagTransactionFlowFactoryProvider,
      Provider<StateManager> stateManagerProvider) {
    return new WishListNewPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        userChangedStateFlowProvider,
        syncFlowProvider,
        wishListTransactionFlowFactoryProvider,
        bagTransactionFlowFactoryProvider,
        stateManagerProvider);
  }
}
