/*
 * Supplies ProductListOldPresenter.Factory objects to Dagger from twelve dependency providers and
 * a members injector. The constructor stores the providers once. Each get() call reads every
 * provider in turn, constructs a new factory from the twelve values, and runs member injection on
 * that object before returning it. The static create() method only forwards to the constructor.
 * Adding or removing a dependency means changing the field, both parameter lists and the argument
 * list in get() together, keeping the same order everywhere.
 */
package com.dranelix.android.apps.ui.presenter.product_list.legacy;

import com.dranelix.android.apps.core.persistence.settings.SaleAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.ui.adapter.product_list.legacy.ProductListOldAdapter;
import com.dranelix.android.apps.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignerByIdFlow;
import com.dranelix.android.apps.ui.flow.pids.PidsFlow;
import com.dranelix.android.apps.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.utils.StateManager;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductListOldPresenter_Factory_Factory
    implements Factory<ProductListOldPresenter.Factory> {
  /**
   * Applied to each new factory in get(), after the constructor has run.
   */
  private final MembersInjector<ProductListOldPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ProductListOldAdapter.Factory> productListAdapterFactoryProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<DesignerByIdFlow.Factory> getDesignerByIdFlowFactoryProvider;

  private final Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider;

  private final Provider<PidsFlow.Factory> pidsFlowFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<SaleAppSetting> saleAppSettingProvider;

  private final Provider<AccountChangedStateFlow> accountChangedStateFlowProvider;

  private final Provider<StateManager> stateManagerProvider;

  public ProductListOldPresenter_Factory_Factory(
      MembersInjector<ProductListOldPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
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
      Provider<StateManager> stateManagerProvider) {
    // Enforced only when JVM assertions are enabled. Without them a null dependency provider is
    // stored, and the failure shows up only when get() calls that provider.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert productListAdapterFactoryProvider != null;
    this.productListAdapterFactoryProvider = productListAdapterFactoryProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert filterableUiFlowFactoryProvider != null;
    this.filterableUiFlowFactoryProvider = filterableUiFlowFactoryProvider;
    assert imageUrlFactoryProvider != null;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    assert getDesignerByIdFlowFactoryProvider != null;
    this.getDesignerByIdFlowFactoryProvider = getDesignerByIdFlowFactoryProvider;
    assert contentItemByKeyFlowFactoryProvider != null;
    this.contentItemByKeyFlowFactoryProvider = contentItemByKeyFlowFactoryProvider;
    assert pidsFlowFactoryProvider != null;
    this.pidsFlowFactoryProvider = pidsFlowFactoryProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
    assert saleAppSettingProvider != null;
    this.saleAppSettingProvider = saleAppSettingProvider;
    assert accountChangedStateFlowProvider != null;
    this.accountChangedStateFlowProvider = accountChangedStateFlowProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public ProductListOldPresenter.Factory get() {
    // The twelve arguments must match the ProductListOldPresenter.Factory constructor position by
    // position; a swap between two providers of the same type would still compile. Whether
    // repeated get() calls share dependencies depends on each provider's scoping, since nothing is
    // cached here.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new ProductListOldPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            productListAdapterFactoryProvider.get(),
            connectivityStateFlowProvider.get(),
            filterableUiFlowFactoryProvider.get(),
            imageUrlFactoryProvider.get(),
            getDesignerByIdFlowFactoryProvider.get(),
            contentItemByKeyFlowFactoryProvider.get(),
            pidsFlowFactoryProvider.get(),
            accountAppSettingProvider.get(),
            saleAppSettingProvider.get(),
            accountChangedStateFlowProvider.get(),
            stateManagerProvider.get()));
  }

  /**
   * Returns a new instance on every call. Its parameters are in the same order as the
   * constructor's and are passed through unchanged.
   */
  public static Factory<ProductListOldPresenter.Factory> create(
      MembersInjector<ProductListOldPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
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
      Provider<StateManager> stateManagerProvider) {
    return new ProductListOldPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        productListAdapterFactoryProvider,
        connectivityStateFlowProvider,
        filterableUiFlowFactoryProvider,
        imageUrlFactoryProvider,
        getDesignerByIdFlowFactoryProvider,
        contentItemByKeyFlowFactoryProvider,
        pidsFlowFactoryProvider,
        accountAppSettingProvider,
        saleAppSettingProvider,
        accountChangedStateFlowProvider,
        stateManagerProvider);
  }
}
