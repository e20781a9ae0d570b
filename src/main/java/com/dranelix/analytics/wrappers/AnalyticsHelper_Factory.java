/*
 * Dagger factory for AnalyticsHelper, which needs eight dependencies: the user, country, language,
 * catalog, list-tracking and user-properties settings, the session store and the Brand. Providers
 * are kept until get() resolves all eight in one pass and hands them to newInstance, which calls
 * the AnalyticsHelper constructor. create and the public constructor build the same kind of
 * factory from the same providers.
 */
package com.dranelix.analytics.wrappers;

import javax.inject.Provider;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.AnalyticsListTrackingAppSetting;
import com.dranelix.persistence.settings.AnalyticsUserPropertiesAppSetting;
import com.dranelix.persistence.settings.CatalogAppSetting;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the Adjust factory, no qualifier name is recorded here, so each dependency is requested
 * by its type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsHelper_Factory implements Factory<AnalyticsHelper> {
  /**
   * Providers defer creation, so a setting is not obtained until get() runs.
   */
  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<AppSessionStore> sessionStoreProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<AnalyticsUserPropertiesAppSetting> analyticsUserPropertiesAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<CatalogAppSetting> catalogAppSettingProvider;

  private final Provider<AnalyticsListTrackingAppSetting> analyticsListTrackingAppSettingProvider;

  /**
   * Brand comes from the API client environment package, unlike the persistence-layer settings
   * above.
   */
  private final Provider<Brand> brandProvider;

  /**
   * Keeps the providers as given, in the same order get() later resolves them.
   */
  public AnalyticsHelper_Factory(Provider<UserAppSetting> userAppSettingProvider,
      Provider<AppSessionStore> sessionStoreProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<AnalyticsUserPropertiesAppSetting> analyticsUserPropertiesAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider,
      Provider<AnalyticsListTrackingAppSetting> analyticsListTrackingAppSettingProvider,
      Provider<Brand> brandProvider) {
    this.userAppSettingProvider = userAppSettingProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.analyticsUserPropertiesAppSettingProvider = analyticsUserPropertiesAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.catalogAppSettingProvider = catalogAppSettingProvider;
    this.analyticsListTrackingAppSettingProvider = analyticsListTrackingAppSettingProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public AnalyticsHelper get() {
    // Resolves all eight providers in field order on each call and returns a new AnalyticsHelper;
    // no instance is cached in the factory.
    return newInstance(userAppSettingProvider.get(), sessionStoreProvider.get(), countryNewAppSettingProvider.get(), analyticsUserPropertiesAppSettingProvider.get(), languageNewAppSettingProvider.get(), catalogAppSettingProvider.get(), analyticsListTrackingAppSettingProvider.get(), brandProvider.get());
  }

  /**
   * Returns a new factory over the given providers; calling it twice gives two factories that
   * share those same providers.
   */
  public static AnalyticsHelper_Factory create(Provider<UserAppSetting> userAppSettingProvider,
      Provider<AppSessionStore> sessionStoreProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<AnalyticsUserPropertiesAppSetting> analyticsUserPropertiesAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<CatalogAppSetting> catalogAppSettingProvider,
      Provider<AnalyticsListTrackingAppSetting> analyticsListTrackingAppSettingProvider,
      Provider<Brand> brandProvider) {
    return new AnalyticsHelper_Factory(userAppSettingProvider, sessionStoreProvider, countryNewAppSettingProvider, analyticsUserPropertiesAppSettingProvider, languageNewAppSettingProvider, catalogAppSettingProvider, analyticsListTrackingAppSettingProvider, brandProvider);
  }

  /**
   * Takes already resolved values and forwards them to the AnalyticsHelper constructor in the same
   * order, so get(), create and this method must change together if the constructor gains or loses
   * a parameter.
   */
  public static AnalyticsHelper newInstance(UserAppSetting userAppSetting,
      AppSessionStore sessionStore, CountryNewAppSetting countryNewAppSetting,
      AnalyticsUserPropertiesAppSetting analyticsUserPropertiesAppSetting,
      LanguageNewAppSetting languageNewAppSetting, CatalogAppSetting catalogAppSetting,
      AnalyticsListTrackingAppSetting analyticsListTrackingAppSetting, Brand brand) {
    return new AnalyticsHelper(userAppSetting, sessionStore, countryNewAppSetting, analyticsUserPropertiesAppSetting, languageNewAppSetting, catalogAppSetting, analyticsListTrackingAppSetting, brand);
  }
}
