/*
 * Supplies ProductDetailsTabPresenter.Factory objects to Dagger from two stored providers, one for
 * FilterableUiFlowFactory and one for the connectivity flow. create stores them without resolving
 * them. get() resolves both and passes them to newInstance, which calls the @Inject constructor of
 * the nested Factory.
 */
package com.dranelix.android.base.ui.presenter.product_details;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.presenter.product_list.legacy.FilterableUiFlowFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsTabPresenter_Factory_Factory implements Factory<ProductDetailsTabPresenter.Factory> {
  private final Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public ProductDetailsTabPresenter_Factory_Factory(
      Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    this.filterableUiFlowFactoryProvider = filterableUiFlowFactoryProvider;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  public static ProductDetailsTabPresenter_Factory_Factory create(
      Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new ProductDetailsTabPresenter_Factory_Factory(filterableUiFlowFactoryProvider, connectivityStateFlowProvider);
  }

  /**
   * Argument order follows the nested Factory constructor: the flow factory first, then the
   * connectivity flow.
   */
  public static ProductDetailsTabPresenter.Factory newInstance(
      FilterableUiFlowFactory filterableUiFlowFactory,
      ConnectivityStateFlow connectivityStateFlow) {
    return new ProductDetailsTabPresenter.Factory(filterableUiFlowFactory, connectivityStateFlow);
  }

  @Override
  public ProductDetailsTabPresenter.Factory get() {
    // Resolves both providers on every call and returns a new factory each time. Presenters made
    // by different factories share these dependencies only if the providers are scoped.
    return newInstance(filterableUiFlowFactoryProvider.get(), connectivityStateFlowProvider.get());
  }
}
