/*
 * Supplies OrderDetailsPresenter.Factory objects to Dagger. The class stores one Provider for each
 * constructor argument of that factory. Each get() call asks all four providers for a value and
 * passes them, in a fixed order, to the static newInstance, which constructs the factory with new.
 * create only wraps the providers and resolves none of them. Whether two results share the same
 * flows or setting depends on how each Provider is scoped, not on this class.
 */
package com.dranelix.android.base.ui.presenter.orders;

import com.dranelix.android.base.ui.flow.orders.OrderDetailsFlow;
import com.dranelix.android.base.ui.flow.orders.ReturnOrderDetailsFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.persistence.settings.CountryNewAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsPresenter_Factory_Factory implements Factory<OrderDetailsPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<OrderDetailsFlow.Factory> orderDetailsFlowFactoryProvider;

  private final Provider<ReturnOrderDetailsFlow.Factory> returnOrderDetailsFlowFactoryProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  public OrderDetailsPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<OrderDetailsFlow.Factory> orderDetailsFlowFactoryProvider,
      Provider<ReturnOrderDetailsFlow.Factory> returnOrderDetailsFlowFactoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.orderDetailsFlowFactoryProvider = orderDetailsFlowFactoryProvider;
    this.returnOrderDetailsFlowFactoryProvider = returnOrderDetailsFlowFactoryProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
  }

  /**
   * Static entry point for wiring the binding; no dependency is looked up until get() runs.
   */
  public static OrderDetailsPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<OrderDetailsFlow.Factory> orderDetailsFlowFactoryProvider,
      Provider<ReturnOrderDetailsFlow.Factory> returnOrderDetailsFlowFactoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider) {
    return new OrderDetailsPresenter_Factory_Factory(connectivityStateFlowProvider, orderDetailsFlowFactoryProvider, returnOrderDetailsFlowFactoryProvider, countryNewAppSettingProvider);
  }

  /**
   * Can be called directly with ready values. The arguments go to the
   * OrderDetailsPresenter.Factory constructor in this order: connectivity flow, order-details flow
   * factory, return-order-details flow factory, then the country setting.
   */
  public static OrderDetailsPresenter.Factory newInstance(ConnectivityStateFlow connectivityStateFlow,
      OrderDetailsFlow.Factory orderDetailsFlowFactory,
      ReturnOrderDetailsFlow.Factory returnOrderDetailsFlowFactory,
      CountryNewAppSetting countryNewAppSetting) {
    return new OrderDetailsPresenter.Factory(connectivityStateFlow, orderDetailsFlowFactory, returnOrderDetailsFlowFactory, countryNewAppSetting);
  }

  @Override
  public OrderDetailsPresenter.Factory get() {
    // Providers are queried in field order on every call, so every call returns a new
    // OrderDetailsPresenter.Factory and never a cached one.
    return newInstance(connectivityStateFlowProvider.get(), orderDetailsFlowFactoryProvider.get(), returnOrderDetailsFlowFactoryProvider.get(), countryNewAppSettingProvider.get());
  }
}
