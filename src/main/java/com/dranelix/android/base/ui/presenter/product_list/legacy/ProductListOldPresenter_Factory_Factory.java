/*
 * Supplies ProductListOldPresenter.Factory from twelve providers: the product list adapter
 * factory, the connectivity and account-change flows, the filterable flow factory, image URLs, the
 * designer, content-item and pids flow factories, the account, sale and recent-products settings,
 * and a StateManager. The constructor and create only store the providers. get() resolves all
 * twelve from left to right and passes the values to newInstance, which calls the presenter
 * factory's constructor. Each get() call yields a new ProductListOldPresenter.Factory; whether its
 * dependencies are shared depends on how each provider is scoped.
 */
package com.dranelix.android.base.ui.presenter.product_list.legacy;

import com.dranelix.android.base.ui.adapter.product_list.legacy.ProductListOldAdapter;
import com.dranelix.android.base.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignerByIdFlow;
import com.dranelix.android.base.ui.flow.pids.PidsFlow;
import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.utils.StateManager;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.persistence.settings.RecentProductsAppSetting;
import com.dranelix.persistence.settings.SaleAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Being a dagger.internal.Factory makes it a javax.inject Provider, so it can be handed to code
 * that only asks for Provider<ProductListOldPresenter.Factory>.
 */
public final class ProductListOldPresenter_Factory_Factory
    implements Factory<ProductListOldPresenter.Factory> {
  private final Provider<ProductListOldAdapter.Factory> productListAdapterFactoryProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  /**
   * When this is a FilterableUiFlowFactory_Factory, resolving it builds a new
   * FilterableUiFlowFactory and also resolves the eight flow-factory providers that class holds.
   */
  private final Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<DesignerByIdFlow.Factory> getDesignerByIdFlowFactoryProvider;

  private final Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider;

  private final Provider<PidsFlow.Factory> pidsFlowFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  /**
   * ProductListFabOldPresenter_Factory_Factory also takes a SaleAppSetting provider. Whether both
   * presenter factories see the same setting object depends on that provider's binding.
   */
  private final Provider<SaleAppSetting> saleAppSettingProvider;

  private final Provider<AccountChangedStateFlow> accountChangedStateFlowProvider;

  private final Provider<StateManager> stateManagerProvider;

  private final Provider<RecentProductsAppSetting> recentProductsAppSettingProvider;

  /**
   * Only assigns the fields and calls no provider, so building any dependency is deferred until
   * get().
   */
  public ProductListOldPresenter_Factory_Factory(
      Provider<ProductListOldAdapter.Factory> productListAdapterFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<DesignerByIdFlow.Factory> getDesignerByIdFlowFactoryProvider,
      Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider,
      Provider<PidsFlow.Factory> pidsFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<SaleAppSetting> saleAppSettingProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<RecentProductsAppSetting> recentProductsAppSettingProvider) {
    this.productListAdapterFactoryProvider = productListAdapterFactoryProvider;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.filterableUiFlowFactoryProvider = filterableUiFlowFactoryProvider;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    this.getDesignerByIdFlowFactoryProvider = getDesignerByIdFlowFactoryProvider;
    this.contentItemByKeyFlowFactoryProvider = contentItemByKeyFlowFactoryProvider;
    this.pidsFlowFactoryProvider = pidsFlowFactoryProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.saleAppSettingProvider = saleAppSettingProvider;
    this.accountChangedStateFlowProvider = accountChangedStateFlowProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.recentProductsAppSettingProvider = recentProductsAppSettingProvider;
  }

  @Override
  public ProductListOldPresenter.Factory get() {
    // Arguments are evaluated left to right, so the adapter factory provider runs first and the
    // recent-products setting provider runs last. An exception from any provider stops the ones
    // after it, and nothing is returned.
    return newInstance(productListAdapterFactoryProvider.get(), connectivityStateFlowProvider.get(), filterableUiFlowFactoryProvider.get(), imageUrlFactoryProvider.get(), getDesignerByIdFlowFactoryProvider.get(), contentItemByKeyFlowFactoryProvider.get(), pidsFlowFactoryProvider.get(), accountAppSettingProvider.get(), saleAppSettingProvider.get(), accountChangedStateFlowProvider.get(), stateManagerProvider.get(), recentProductsAppSettingProvider.get());
  }

  public static ProductListOldPresenter_Factory_Factory create(
      Provider<ProductListOldAdapter.Factory> productListAdapterFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<DesignerByIdFlow.Factory> getDesignerByIdFlowFactoryProvider,
      Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider,
      Provider<PidsFlow.Factory> pidsFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<SaleAppSetting> saleAppSettingProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<RecentProductsAppSetting> recentProductsAppSettingProvider) {
    // Static wrapper around the constructor that stores the same twelve providers and adds no
    // checks.
    return new ProductListOldPresenter_Factory_Factory(productListAdapterFactoryProvider, connectivityStateFlowProvider, filterableUiFlowFactoryProvider, imageUrlFactoryProvider, getDesignerByIdFlowFactoryProvider, contentItemByKeyFlowFactoryProvider, pidsFlowFactoryProvider, accountAppSettingProvider, saleAppSettingProvider, accountChangedStateFlowProvider, stateManagerProvider, recentProductsAppSettingProvider);
  }

  /**
   * Lets a caller that already holds the twelve dependencies build the presenter factory without
   * providers.
   */
  public static ProductListOldPresenter.Factory newInstance(
      ProductListOldAdapter.Factory productListAdapterFactory,
      ConnectivityStateFlow connectivityStateFlow,
      FilterableUiFlowFactory filterableUiFlowFactory, ImageUrlFactory imageUrlFactory,
      DesignerByIdFlow.Factory getDesignerByIdFlowFactory,
      ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory, PidsFlow.Factory pidsFlowFactory,
      AccountAppSetting accountAppSetting, SaleAppSetting saleAppSetting,
      AccountChangedStateFlow accountChangedStateFlow, StateManager stateManager,
      RecentProductsAppSetting recentProductsAppSetting) {
    // Values go to ProductListOldPresenter.Factory's constructor in the same order they are
    // declared here. A new object is created on every call.
    return new ProductListOldPresenter.Factory(productListAdapterFactory, connectivityStateFlow, filterableUiFlowFactory, imageUrlFactory, getDesignerByIdFlowFactory, contentItemByKeyFlowFactory, pidsFlowFactory, accountAppSetting, saleAppSetting, accountChangedStateFlow, stateManager, recentProductsAppSetting);
  }
}
