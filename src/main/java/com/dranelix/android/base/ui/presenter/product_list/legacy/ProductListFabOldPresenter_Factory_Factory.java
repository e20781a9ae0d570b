/*
 * Supplies ProductListFabOldPresenter.Factory from two providers. get() resolves the connectivity
 * flow and then the sale setting, and passes both to newInstance.
 */
package com.dranelix.android.base.ui.presenter.product_list.legacy;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.persistence.settings.SaleAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListFabOldPresenter_Factory_Factory
    implements Factory<ProductListFabOldPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<SaleAppSetting> saleAppSettingProvider;

  public ProductListFabOldPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<SaleAppSetting> saleAppSettingProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.saleAppSettingProvider = saleAppSettingProvider;
  }

  @Override
  public ProductListFabOldPresenter.Factory get() {
    // Nothing is cached here, so two calls return two presenter factories, even though both may
    // share the same provided ConnectivityStateFlow and SaleAppSetting.
    return newInstance(connectivityStateFlowProvider.get(), saleAppSettingProvider.get());
  }

  public static ProductListFabOldPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<SaleAppSetting> saleAppSettingProvider) {
    return new ProductListFabOldPresenter_Factory_Factory(connectivityStateFlowProvider, saleAppSettingProvider);
  }

  public static ProductListFabOldPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow, SaleAppSetting saleAppSetting) {
    return new ProductListFabOldPresenter.Factory(connectivityStateFlow, saleAppSetting);
  }
}
