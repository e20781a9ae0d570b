/*
 * Supplies the categories sale presenter's factory by resolving a connectivity state flow, a
 * categories adapter factory and a country setting, then passing them to the module's
 * provideCategoriesPresenterFactory. get resolves each provider once per call, in that order, and
 * delegates to the static method, which rejects a null result.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.ui.adapter.categories.legacy.CategoriesSaleOldAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.presenter.categories.legacy.CategoriesSaleOldPresenter;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideCategoriesPresenterFactoryFactory implements Factory<CategoriesSaleOldPresenter.Factory> {
  private final PresenterModule module;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CategoriesSaleOldAdapter.Factory> categoriesAdapterFactoryProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  public PresenterModule_ProvideCategoriesPresenterFactoryFactory(PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CategoriesSaleOldAdapter.Factory> categoriesAdapterFactoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    // References are stored without null checks, so a null provider fails only when get calls it.
    this.module = module;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.categoriesAdapterFactoryProvider = categoriesAdapterFactoryProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  @Override
  public CategoriesSaleOldPresenter.Factory get() {
    // Nothing is cached: every call re-queries all three providers and invokes the module again.
    return provideCategoriesPresenterFactory(module, connectivityStateFlowProvider.get(), categoriesAdapterFactoryProvider.get(), countryOldAppSettingProvider.get());
  }

  public static PresenterModule_ProvideCategoriesPresenterFactoryFactory create(
      PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CategoriesSaleOldAdapter.Factory> categoriesAdapterFactoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    // Same as the constructor, and the three providers must be given in this positional order.
    return new PresenterModule_ProvideCategoriesPresenterFactoryFactory(module, connectivityStateFlowProvider, categoriesAdapterFactoryProvider, countryOldAppSettingProvider);
  }

  public static CategoriesSaleOldPresenter.Factory provideCategoriesPresenterFactory(
      PresenterModule module, ConnectivityStateFlow connectivityStateFlow,
      CategoriesSaleOldAdapter.Factory categoriesAdapterFactory,
      CountryOldAppSetting countryOldAppSetting) {
    // A null from the module throws NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(module.provideCategoriesPresenterFactory(connectivityStateFlow, categoriesAdapterFactory, countryOldAppSetting), "Cannot return null from a non-@Nullable @Provides method");
  }
}
