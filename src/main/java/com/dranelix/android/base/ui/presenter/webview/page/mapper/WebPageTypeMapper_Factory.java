/*
 * Provides WebPageTypeMapper objects from four providers: language manager, tracker, environment
 * manager and the country app setting. Each get() resolves them in that order and passes the
 * values to the WebPageTypeMapper constructor via newInstance, so every call yields a separate
 * mapper and no state is kept besides the providers.
 */
package com.dranelix.android.base.ui.presenter.webview.page.mapper;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.domain.language.LanguageManager;
import com.dranelix.persistence.environment.EnvironmentManager;
import com.dranelix.persistence.settings.CountryNewAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebPageTypeMapper_Factory implements Factory<WebPageTypeMapper> {
  private final Provider languageManagerProvider;

  private final Provider appTrackerProvider;

  private final Provider environmentManagerProvider;

  /**
   * Yields the CountryNewAppSetting handed to the mapper as countryAppSetting; the field name
   * differs from the type, so trace its binding by type.
   */
  private final Provider countryAppSettingProvider;

  public WebPageTypeMapper_Factory(Provider languageManagerProvider,
      Provider appTrackerProvider,
      Provider environmentManagerProvider,
      Provider countryAppSettingProvider) {
    this.languageManagerProvider = languageManagerProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.countryAppSettingProvider = countryAppSettingProvider;
  }

  @Override
  public WebPageTypeMapper get() {
    // Casts turn the raw provider results into the mapper's parameter types; a provider bound to
    // the wrong type fails here with ClassCastException, and an exception from an earlier provider
    // keeps later ones from being called.
    return newInstance((LanguageManager) languageManagerProvider.get(), (TrackerFacade) appTrackerProvider.get(), (EnvironmentManager) environmentManagerProvider.get(), (CountryNewAppSetting) countryAppSettingProvider.get());
  }

  public static WebPageTypeMapper_Factory create(Provider languageManagerProvider,
      Provider appTrackerProvider,
      Provider environmentManagerProvider,
      Provider countryAppSettingProvider) {
    return new WebPageTypeMapper_Factory(languageManagerProvider, appTrackerProvider, environmentManagerProvider, countryAppSettingProvider);
  }

  public static WebPageTypeMapper newInstance(LanguageManager languageManager,
      TrackerFacade appTracker, EnvironmentManager environmentManager,
      CountryNewAppSetting countryAppSetting) {
    return new WebPageTypeMapper(languageManager, appTracker, environmentManager, countryAppSetting);
  }
}
