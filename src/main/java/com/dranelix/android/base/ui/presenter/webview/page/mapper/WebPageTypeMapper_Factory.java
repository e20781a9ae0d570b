package com.dranelix.android.base.ui.presenter.webview.page.mapper;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.domain.language.LanguageManager;
import com.dranelix.persistence.environment.EnvironmentManager;
import com.dranelix.persistence.settings.CountryNewAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import zb.a_2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebPageTypeMapper_Factory implements Factory<WebPageTypeMapper> {
  private final a_2 languageManagerProvider;

  private final a_2 appTrackerProvider;

  private final a_2 environmentManagerProvider;

  private final a_2 countryAppSettingProvider;

  /**
   * The order is language manager, tracker, environment manager, then country setting, matching
   * newInstance. A mismatched order compiles but throws ClassCastException when get() casts.
   */
  public WebPageTypeMapper_Factory(a_2 languageManagerProvider,
      a_2 appTrackerProvider,
      a_2 environmentManagerProvider,
      a_2 countryAppSettingProvider) {
    this.languageManagerProvider = languageManagerProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.countryAppSettingProvider = countryAppSettingProvider;
  }

  @Override
  public WebPageTypeMapper get() {
    // Arguments are evaluated left to right, so the language manager is obtained before the
    // tracker, the environment manager and the country setting.
    return newInstance((LanguageManager) languageManagerProvider.get(), (TrackerFacade) appTrackerProvider.get(), (EnvironmentManager) environmentManagerProvider.get(), (CountryNewAppSetting) countryAppSettingProvider.get());
  }

  public static WebPageTypeMapper_Factory create(a_2 languageManagerProvider,
      a_2 appTrackerProvider,
      a_2 environmentManagerProvider,
      a_2 countryAppSettingProvider) {
    return new WebPageTypeMapper_Factory(languageManagerProvider, appTrackerProvider, environmentManagerProvider, countryAppSettingProvider);
  }

  public static WebPageTypeMapper newInstance(LanguageManager languageManager,
      TrackerFacade appTracker, EnvironmentManager environmentManager,
      CountryNewAppSetting countryAppSetting) {
    return new WebPageTypeMapper(languageManager, appTracker, environmentManager, countryAppSetting);
  }
}
