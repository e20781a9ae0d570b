package com.dranelix.analytics.wrappers;

import com.google.android.gms.analytics.k;
import com.dranelix.analytics.logger.TrackerLogger;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.database.room.dao.CountryDao;
import com.dranelix.persistence.legacy.SessionManager;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.LegacyApiAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import f.a.a;

/**
 * Builds a GTMAnalyticsWrapper from thirteen injected dependencies. The constructor only stores
 * the providers, and nothing is fetched from them until get() runs.
 */
public final class GTMAnalyticsWrapper_Factory implements Factory<GTMAnalyticsWrapper> {
  private final a<k> googleAnalyticsProvider;

  private final a<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final a<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final a<CountryOldAppSetting> countryOldAppSettingProvider;

  private final a<CountryNewAppSetting> countryNewAppSettingProvider;

  private final a<AccountAppSetting> accountAppSettingProvider;

  private final a<UserAppSetting> userAppSettingProvider;

  private final a<Brand> brandProvider;

  private final a<LegacyApiAppSetting> legacyApiAppSettingProvider;

  private final a<SessionManager> sessionManagerProvider;

  private final a<AppSessionStore> sessionStoreProvider;

  private final a<CountryDao> countryDaoProvider;

  private final a<TrackerLogger> loggerProvider;

  /**
   * Provider order here must match create() and newInstance(). Adding a dependency means extending
   * all three signatures and get() together.
   */
  public GTMAnalyticsWrapper_Factory(a<k> googleAnalyticsProvider,
      a<LanguageOldAppSetting> languageOldAppSettingProvider,
      a<LanguageNewAppSetting> languageNewAppSettingProvider,
      a<CountryOldAppSetting> countryOldAppSettingProvider,
      a<CountryNewAppSetting> countryNewAppSettingProvider,
      a<AccountAppSetting> accountAppSettingProvider,
      a<UserAppSetting> userAppSettingProvider, a<Brand> brandProvider,
      a<LegacyApiAppSetting> legacyApiAppSettingProvider,
      a<SessionManager> sessionManagerProvider,
      a<AppSessionStore> sessionStoreProvider, a<CountryDao> countryDaoProvider,
      a<TrackerLogger> loggerProvider) {
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.brandProvider = brandProvider;
    this.legacyApiAppSettingProvider = legacyApiAppSettingProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.countryDaoProvider = countryDaoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GTMAnalyticsWrapper get() {
    // Every call fetches all thirteen dependencies afresh, left to right, and builds a new
    // wrapper, so no wrapper is kept between calls. Whether the dependencies themselves are shared
    // depends on their own providers.
    return newInstance(googleAnalyticsProvider.get(), languageOldAppSettingProvider.get(), languageNewAppSettingProvider.get(), countryOldAppSettingProvider.get(), countryNewAppSettingProvider.get(), accountAppSettingProvider.get(), userAppSettingProvider.get(), brandProvider.get(), legacyApiAppSettingProvider.get(), sessionManagerProvider.get(), sessionStoreProvider.get(), countryDaoProvider.get(), loggerProvider.get());
  }

  /**
   * Same result as calling the constructor with the same thirteen providers in the same order.
   */
  public static GTMAnalyticsWrapper_Factory create(a<k> googleAnalyticsProvider,
      a<LanguageOldAppSetting> languageOldAppSettingProvider,
      a<LanguageNewAppSetting> languageNewAppSettingProvider,
      a<CountryOldAppSetting> countryOldAppSettingProvider,
      a<CountryNewAppSetting> countryNewAppSettingProvider,
      a<AccountAppSetting> accountAppSettingProvider,
      a<UserAppSetting> userAppSettingProvider, a<Brand> brandProvider,
      a<LegacyApiAppSetting> legacyApiAppSettingProvider,
      a<SessionManager> sessionManagerProvider,
      a<AppSessionStore> sessionStoreProvider, a<CountryDao> countryDaoProvider,
      a<TrackerLogger> loggerProvider) {
    return new GTMAnalyticsWrapper_Factory(googleAnalyticsProvider, languageOldAppSettingProvider, languageNewAppSettingProvider, countryOldAppSettingProvider, countryNewAppSettingProvider, accountAppSettingProvider, userAppSettingProvider, brandProvider, legacyApiAppSettingProvider, sessionManagerProvider, sessionStoreProvider, countryDaoProvider, loggerProvider);
  }

  /**
   * Arguments are positional and follow the GTMAnalyticsWrapper constructor's order exactly. All
   * thirteen types differ, so a reordering fails to compile rather than silently swapping values.
   * No null check is applied, and each value is passed through as given.
   */
  public static GTMAnalyticsWrapper newInstance(k googleAnalytics,
      LanguageOldAppSetting languageOldAppSetting, LanguageNewAppSetting languageNewAppSetting,
      CountryOldAppSetting countryOldAppSetting, CountryNewAppSetting countryNewAppSetting,
      AccountAppSetting accountAppSetting, UserAppSetting userAppSetting, Brand brand,
      LegacyApiAppSetting legacyApiAppSetting, SessionManager sessionManager,
      AppSessionStore sessionStore, CountryDao countryDao, TrackerLogger logger) {
    return new GTMAnalyticsWrapper(googleAnalytics, languageOldAppSetting, languageNewAppSetting, countryOldAppSetting, countryNewAppSetting, accountAppSetting, userAppSetting, brand, legacyApiAppSetting, sessionManager, sessionStore, countryDao, logger);
  }
}
