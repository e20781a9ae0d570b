/*
 * Builds ProductListOldViewModel for Dagger by holding one Provider per constructor dependency and
 * resolving all seven each time get() is called. create() only wraps the providers in a new
 * factory. newInstance() takes values that are already resolved, so both the injection path and
 * direct callers end in the same constructor call. Whether two view models share a dependency
 * depends on how each Provider is scoped, not on this class.
 */
package com.dranelix.android.base.ui.viewmodel.products;

import javax.inject.Provider;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.domain.LocaleManager;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.CatalogAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Generated from: com.dranelix.android.base.ui.viewmodel.products.ProductListOldViewModel
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductListOldViewModel_Factory implements Factory<ProductListOldViewModel> {
  /**
   * Providers are kept instead of values, so nothing is resolved when the factory is built;
   * resolution waits for get().
   */
  private final Provider<ProductListTracker> appTrackerProvider;

  private final Provider<AppSessionStore> sessionStoreProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<CatalogAppSetting> catalogAppSettingProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public ProductListOldViewModel_Factory(Provider<ProductListTracker> appTrackerProvider,
      Provider<AppSessionStore> sessionStoreProvider,
      Provider<CountryManager> countryManagerProvider, Provider<Brand> brandProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.brandProvider = brandProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.catalogAppSettingProvider = catalogAppSettingProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public ProductListOldViewModel get() {
    // Asks every provider again on each call, so each get() returns a separate view model. The
    // arguments are passed in constructor order: tracker, session store, country manager, brand,
    // user setting, catalog setting, locale manager.
    return newInstance(appTrackerProvider.get(), sessionStoreProvider.get(), countryManagerProvider.get(), brandProvider.get(), userAppSettingProvider.get(), catalogAppSettingProvider.get(), localeManagerProvider.get());
  }

  /**
   * Static entry point that resolves nothing; it only stores the seven providers in a new factory.
   */
  public static ProductListOldViewModel_Factory create(
      Provider<ProductListTracker> appTrackerProvider,
      Provider<AppSessionStore> sessionStoreProvider,
      Provider<CountryManager> countryManagerProvider, Provider<Brand> brandProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new ProductListOldViewModel_Factory(appTrackerProvider, sessionStoreProvider, countryManagerProvider, brandProvider, userAppSettingProvider, catalogAppSettingProvider, localeManagerProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the seven dependencies can build
   * the view model directly.
   */
  public static ProductListOldViewModel newInstance(ProductListTracker appTracker,
      AppSessionStore sessionStore, CountryManager countryManager, Brand brand,
      UserAppSetting userAppSetting, CatalogAppSetting catalogAppSetting,
      LocaleManager localeManager) {
    return new ProductListOldViewModel(appTracker, sessionStore, countryManager, brand, userAppSetting, catalogAppSetting, localeManager);
  }
}
