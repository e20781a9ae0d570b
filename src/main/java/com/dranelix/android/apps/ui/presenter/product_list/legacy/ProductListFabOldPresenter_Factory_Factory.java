/*
 * Supplies ProductListFabOldPresenter.Factory objects to Dagger from three dependency providers
 * and a members injector. Each get() call reads every provider, constructs a new factory, and runs
 * member injection on it before returning it. The static create() method only forwards to the
 * constructor.
 */
package com.dranelix.android.apps.ui.presenter.product_list.legacy;

import com.dranelix.android.apps.core.persistence.settings.SaleAppSetting;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductListFabOldPresenter_Factory_Factory
    implements Factory<ProductListFabOldPresenter.Factory> {
  private final MembersInjector<ProductListFabOldPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<SaleAppSetting> saleAppSettingProvider;

  public ProductListFabOldPresenter_Factory_Factory(
      MembersInjector<ProductListFabOldPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<SaleAppSetting> saleAppSettingProvider) {
    // Enforced only when JVM assertions are enabled. Otherwise a null dependency provider is
    // stored and fails only when get() calls it.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert saleAppSettingProvider != null;
    this.saleAppSettingProvider = saleAppSettingProvider;
  }

  @Override
  public ProductListFabOldPresenter.Factory get() {
    // Arguments follow the ProductListFabOldPresenter.Factory constructor order: handler,
    // connectivity flow, sale setting. That SaleAppSetting then reaches every presenter the
    // factory creates.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new ProductListFabOldPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            saleAppSettingProvider.get()));
  }

  /**
   * Returns a new instance on every call; nothing is cached here.
   */
  public static Factory<ProductListFabOldPresenter.Factory> create(
      MembersInjector<ProductListFabOldPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<SaleAppSetting> saleAppSettingProvider) {
    return new ProductListFabOldPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        saleAppSettingProvider);
  }
}
