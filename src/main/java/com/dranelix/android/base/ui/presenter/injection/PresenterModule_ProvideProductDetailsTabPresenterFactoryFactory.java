/*
 * Supplies a ProductDetailsTabPresenter.Factory by asking PresenterModule to build it from a
 * ConnectivityStateFlow and a FilterableUiFlowFactory. The get() method resolves both providers on
 * every call and rejects a null module result. The static variant does the same with values the
 * caller already holds, and create only wraps the constructor.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.presenter.product_details.ProductDetailsTabPresenter;
import com.dranelix.android.base.ui.presenter.product_list.legacy.FilterableUiFlowFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideProductDetailsTabPresenterFactoryFactory implements Factory<ProductDetailsTabPresenter.Factory> {
  private final PresenterModule module;

  /**
   * Held as providers, so neither dependency is created until get() runs, and each get() fetches
   * it again.
   */
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider;

  public PresenterModule_ProvideProductDetailsTabPresenterFactoryFactory(
      PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider) {
    this.module = module;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.filterableUiFlowFactoryProvider = filterableUiFlowFactoryProvider;
  }

  @Override
  public ProductDetailsTabPresenter.Factory get() {
    // The connectivity provider is called before the filterable one. A null from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideProductDetailsTabPresenterFactory(
            connectivityStateFlowProvider.get(), filterableUiFlowFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideProductDetailsTabPresenterFactoryFactory create(
      PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider) {
    return new PresenterModule_ProvideProductDetailsTabPresenterFactoryFactory(
        module, connectivityStateFlowProvider, filterableUiFlowFactoryProvider);
  }

  public static ProductDetailsTabPresenter.Factory provideProductDetailsTabPresenterFactory(
      PresenterModule instance,
      ConnectivityStateFlow connectivityStateFlow,
      FilterableUiFlowFactory filterableUiFlowFactory) {
    // Uses the same null rule as get(), but calls no provider, since the caller supplies both
    // values directly.
    return Preconditions.checkNotNull(
        instance.provideProductDetailsTabPresenterFactory(
            connectivityStateFlow, filterableUiFlowFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
