/*
 * Supplies ProductListOldPresenter.Factory objects by storing the module and twelve
 * javax.inject.Provider instances, then, on each get(), collecting one value from every provider
 * and passing them to PresenterModule.provideProductListPresenterFactory. The providers themselves
 * are only invoked inside get(), so building this factory triggers no dependency construction. The
 * constructor or create must run before get(); get() may then be called repeatedly, and because
 * nothing is cached each call re-resolves all twelve dependencies and re-invokes the module
 * method.
 */
package com.dranelix.android.apps.ui.presenter.injection;

import com.dranelix.android.apps.core.persistence.settings.SaleAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.ui.adapter.product_list.legacy.ProductListOldAdapter;
import com.dranelix.android.apps.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignerByIdFlow;
import com.dranelix.android.apps.ui.flow.pids.PidsFlow;
import com.dranelix.android.apps.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.FilterableUiFlowFactory;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.ProductListOldPresenter;
import com.dranelix.android.apps.utils.StateManager;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Because dagger.internal.Factory extends javax.inject.Provider, an instance can be injected
 * wherever a Provider<ProductListOldPresenter.Factory> is needed.
 */
public final class PresenterModule_ProvideProductListPresenterFactoryFactory implements Factory<ProductListOldPresenter.Factory> {
  /**
   * Holds the module whose provide method does the construction; this same instance serves every
   * get().
   */
  private final PresenterModule module;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ProductListOldAdapter.Factory> productListAdapterFactoryProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  /**
   * This field holds a provider of DesignerByIdFlow.Factory; its value is passed in the sixth
   * argument position of the module call.
   */
  private final Provider<DesignerByIdFlow.Factory> designerByKeyFlowFactoryProvider;

  private final Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider;

  private final Provider<PidsFlow.Factory> pidsFlowFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<SaleAppSetting> saleAppSettingProvider;

  private final Provider<AccountChangedStateFlow> accountChangedStateFlowProvider;

  /**
   * The last provider, matching the module method's final parameter; a new dependency would need
   * its own field, constructor parameter, create parameter and argument.
   */
  private final Provider<StateManager> stateManagerProvider;

  public PresenterModule_ProvideProductListPresenterFactoryFactory(PresenterModule module, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ProductListOldAdapter.Factory> productListAdapterFactoryProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider, Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<DesignerByIdFlow.Factory> designerByKeyFlowFactoryProvider, Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider, Provider<PidsFlow.Factory> pidsFlowFactoryProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<SaleAppSetting> saleAppSettingProvider, Provider<AccountChangedStateFlow> accountChangedStateFlowProvider, Provider<StateManager> stateManagerProvider) {  
    // Assertions run only when enabled at runtime, so these checks may be skipped; a null provider
    // would then fail with a NullPointerException only when get() first calls it.
    assert module != null;
    this.module = module;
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
    assert designerByKeyFlowFactoryProvider != null;
    this.designerByKeyFlowFactoryProvider = designerByKeyFlowFactoryProvider;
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

  /**
   * The twelve providers are queried left to right in the module method's parameter order, so
   * provider side effects occur in that order. Any exception they throw propagates unchanged, and
   * the module method is then never reached.
   */
  @Override 
  public ProductListOldPresenter.Factory get() {  
    // Because every argument type differs, swapping two provider calls would fail to compile. A
    // null return from the module is rejected by checkNotNull, which throws a NullPointerException
    // with the given message instead of handing null to the caller.
    return Preconditions.checkNotNull(module.provideProductListPresenterFactory(uncaughtExceptionHandlerProvider.get(), productListAdapterFactoryProvider.get(), connectivityStateFlowProvider.get(), filterableUiFlowFactoryProvider.get(), imageUrlFactoryProvider.get(), designerByKeyFlowFactoryProvider.get(), contentItemByKeyFlowFactoryProvider.get(), pidsFlowFactoryProvider.get(), accountAppSettingProvider.get(), saleAppSettingProvider.get(), accountChangedStateFlowProvider.get(), stateManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  /**
   * Static equivalent of the constructor that passes all thirteen arguments through unchanged and
   * returns the instance typed as the Factory interface.
   */
  public static Factory<ProductListOldPresenter.Factory> create(PresenterModule module, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ProductListOldAdapter.Factory> productListAdapterFactoryProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider, Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<DesignerByIdFlow.Factory> designerByKeyFlowFactoryProvider, Provider<ContentItemByKeyFlow.Factory> contentItemByKeyFlowFactoryProvider, Provider<PidsFlow.Factory> pidsFlowFactoryProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<SaleAppSetting> saleAppSettingProvider, Provider<AccountChangedStateFlow> accountChangedStateFlowProvider, Provider<StateManager> stateManagerProvider) {  
    return new PresenterModule_ProvideProductListPresenterFactoryFactory(module, uncaughtExceptionHandlerProvider, productListAdapterFactoryProvider, connectivityStateFlowProvider, filterableUiFlowFactoryProvider, imageUrlFactoryProvider, designerByKeyFlowFactoryProvider, contentItemByKeyFlowFactoryProvider, pidsFlowFactoryProvider, accountAppSettingProvider, saleAppSettingProvider, accountChangedStateFlowProvider, stateManagerProvider);
  }
}
