/*
 * Supplies SkuSelectorPresenter.Factory objects to Dagger. The class stores a connectivity-flow
 * provider and a Brand provider. get() resolves both and passes them through newInstance, which
 * constructs the factory. create only stores the providers.
 */
package com.dranelix.android.base.ui.presenter.product_details;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.api.client.core.env.Brand;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkuSelectorPresenter_Factory_Factory implements Factory<SkuSelectorPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  /**
   * The Brand value is resolved at get() time, not when this object is created.
   */
  private final Provider<Brand> brandProvider;

  public SkuSelectorPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<Brand> brandProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.brandProvider = brandProvider;
  }

  public static SkuSelectorPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<Brand> brandProvider) {
    return new SkuSelectorPresenter_Factory_Factory(connectivityStateFlowProvider, brandProvider);
  }

  public static SkuSelectorPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow, Brand brand) {
    // The connectivity flow comes first, then the brand, matching the SkuSelectorPresenter.Factory
    // constructor.
    return new SkuSelectorPresenter.Factory(connectivityStateFlow, brand);
  }

  @Override
  public SkuSelectorPresenter.Factory get() {
    // A new factory is built on every call from the values the providers return then.
    return newInstance(connectivityStateFlowProvider.get(), brandProvider.get());
  }
}
