/*
 * Supplies a ProductListOldPresenter.Factory to Dagger. It resolves eleven dependencies from their
 * providers and passes them, together with the PresenterModule instance, to the module's
 * provideProductListPresenterFactory. The constructor and create only record the providers, so
 * nothing is resolved until get() is called, and the graph can be wired before any dependency
 * exists. get() forwards the resolved values to the static provideProductListPresenterFactory.
 * That method can also be called directly with values already in hand, and it rejects a null
 * result from the module.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.ui.adapter.product_list.legacy.ProductListOldAdapter;
import com.dranelix.android.base.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignerByIdFlow;
import com.dranelix.android.base.ui.flow.pids.PidsFlow;
import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.presenter.product_list.legacy.FilterableUiFlowFactory;
import com.dranelix.android.base.ui.presenter.product_list.legacy.ProductListOldPresenter;
import com.dranelix.android.apps.utils.StateManager;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.persistence.settings.SaleAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideProductListPresenterFactoryFactory implements Factory<ProductListOldPresenter.Factory> {
  /**
   * Module instance whose provideProductListPresenterFactory does the actual building; it is held
   * by reference and called again on every get().
   */
  private final PresenterModule module;

  private final Provider<ProductListOldAdapter.Factory> productListAdapterFactoryProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  /**
   * Supplies a DesignerByIdFlow.Factory, which reaches the module as its fifth argument under the
   * parameter named designerByKeyFlowFactory.
   */
  private final Provider<DesignerByIdFlow.Factory> designerByKeyFlowFactoryProvider;

  private final Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider;

  private final Provider<PidsFlow.Factory> pidsFlowFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<SaleAppSetting> saleAppSettingProvider;

  private final Provider<AccountChangedStateFlow> accountChangedStateFlowProvider;

  private final Provider<StateManager> stateManagerProvider;

  public PresenterModule_ProvideProductListPresenterFactoryFactory(PresenterModule module,
      Provider<ProductListOldAdapter.Factory> productListAdapterFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<DesignerByIdFlow.Factory> designerByKeyFlowFactoryProvider,
      Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider,
      Provider<PidsFlow.Factory> pidsFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<SaleAppSetting> saleAppSettingProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<StateManager> stateManagerProvider) {
    // Stores the providers without calling them, so no dependency is created while the graph is
    // being assembled.
    this.module = module;
    this.productListAdapterFactoryProvider = productListAdapterFactoryProvider;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.filterableUiFlowFactoryProvider = filterableUiFlowFactoryProvider;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    this.designerByKeyFlowFactoryProvider = designerByKeyFlowFactoryProvider;
    this.contentItemByKeyFlowFactoryProvider = contentItemByKeyFlowFactoryProvider;
    this.pidsFlowFactoryProvider = pidsFlowFactoryProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.saleAppSettingProvider = saleAppSettingProvider;
    this.accountChangedStateFlowProvider = accountChangedStateFlowProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  /**
   * Builds a new presenter factory on each call: this class caches nothing, so every call runs the
   * module method again.
   */
  @Override
  public ProductListOldPresenter.Factory get() {
    // Java evaluates arguments left to right, so the providers are resolved in the listed order;
    // if one throws, the later ones are never asked and the module is not called.
    return provideProductListPresenterFactory(module, productListAdapterFactoryProvider.get(), connectivityStateFlowProvider.get(), filterableUiFlowFactoryProvider.get(), imageUrlFactoryProvider.get(), designerByKeyFlowFactoryProvider.get(), contentItemByKeyFlowFactoryProvider.get(), pidsFlowFactoryProvider.get(), accountAppSettingProvider.get(), saleAppSettingProvider.get(), accountChangedStateFlowProvider.get(), stateManagerProvider.get());
  }

  /**
   * Static entry point that wraps the same twelve references in a new instance; like the
   * constructor, it resolves nothing.
   */
  public static PresenterModule_ProvideProductListPresenterFactoryFactory create(
      PresenterModule module,
      Provider<ProductListOldAdapter.Factory> productListAdapterFactoryProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<DesignerByIdFlow.Factory> designerByKeyFlowFactoryProvider,
      Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider,
      Provider<PidsFlow.Factory> pidsFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<SaleAppSetting> saleAppSettingProvider,
      Provider<AccountChangedStateFlow> accountChangedStateFlowProvider,
      Provider<StateManager> stateManagerProvider) {
    return new PresenterModule_ProvideProductListPresenterFactoryFactory(module, productListAdapterFactoryProvider, connectivityStateFlowProvider, filterableUiFlowFactoryProvider, imageUrlFactoryProvider, designerByKeyFlowFactoryProvider, contentItemByKeyFlowFactoryProvider, pidsFlowFactoryProvider, accountAppSettingProvider, saleAppSettingProvider, accountChangedStateFlowProvider, stateManagerProvider);
  }

  /**
   * Works on already resolved values, so it can be called without a provider instance; the
   * argument order must match the module method's parameter order one for one.
   */
  public static ProductListOldPresenter.Factory provideProductListPresenterFactory(
      PresenterModule module, ProductListOldAdapter.Factory adapterFactory,
      ConnectivityStateFlow connectivityStateFlow, FilterableUiFlowFactory filterableUiFlowFactory,
      ImageUrlFactory imageUrlFactory, DesignerByIdFlow.Factory designerByKeyFlowFactory,
      ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory, PidsFlow.Factory pidsFlowFactory,
      AccountAppSetting accountAppSetting, SaleAppSetting saleAppSetting,
      AccountChangedStateFlow accountChangedStateFlow, StateManager stateManager) {
    // If the module returns null, Dagger's Preconditions.checkNotNull throws a
    // NullPointerException carrying this message instead of letting a null factory reach presenter
    // code; otherwise the module's result is returned unchanged.
    return Preconditions.checkNotNull(module.provideProductListPresenterFactory(adapterFactory, connectivityStateFlow, filterableUiFlowFactory, imageUrlFactory, designerByKeyFlowFactory, contentItemByKeyFlowFactory, pidsFlowFactory, accountAppSetting, saleAppSetting, accountChangedStateFlow, stateManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
