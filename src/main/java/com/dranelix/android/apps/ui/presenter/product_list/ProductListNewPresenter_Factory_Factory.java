/*
 * Supplies ProductListNewPresenter.Factory objects to Dagger's object graph from four dependency
 * providers and a members injector. The providers are stored once, at construction. Each get()
 * call asks every provider for a value, builds a new factory from those values, and then runs
 * member injection on it before handing it back. The static create() method only wraps the
 * constructor, so callers can use either one.
 */
package com.dranelix.android.apps.ui.presenter.product_list;

import com.dranelix.android.apps.core.api.lad.product.flow.ProductListFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.utils.StateManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductListNewPresenter_Factory_Factory implements Factory<ProductListNewPresenter.Factory> {
  private final MembersInjector<ProductListNewPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<ProductListFlow.Factory> productListFlowFactoryProvider;

  private final Provider<StateManager> stateManagerProvider;

  public ProductListNewPresenter_Factory_Factory(
      MembersInjector<ProductListNewPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ProductListFlow.Factory> productListFlowFactoryProvider,
      Provider<StateManager> stateManagerProvider) {
    // These checks run only when JVM assertions are enabled. Without them a null dependency
    // provider is stored unnoticed, and the NullPointerException comes only later, when get()
    // calls it.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert productListFlowFactoryProvider != null;
    this.productListFlowFactoryProvider = productListFlowFactoryProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public ProductListNewPresenter.Factory get() {
    // Arguments go in the order of the ProductListNewPresenter.Factory constructor. Whether each
    // get() sees shared or new dependencies depends on how each provider is scoped. Member
    // injection runs on the finished object, after its constructor has received all four values.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new ProductListNewPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            productListFlowFactoryProvider.get(),
            stateManagerProvider.get()));
  }

  /**
   * Returns a new instance on every call; it keeps no cache of earlier ones.
   */
  public static Factory<ProductListNewPresenter.Factory> create(
      MembersInjector<ProductListNewPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<ProductListFlow.Factory> productListFlowFactoryProvider,
      Provider<StateManager> stateManagerProvider) {
    return new ProductListNewPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        productListFlowFactoryProvider,
        stateManagerProvider);
  }
}
