/*
 * Builds a GTMAnalyticsWrapper from thirteen dependencies, each held as a Provider. The
 * constructor and create() only store the providers; nothing is resolved until get(), which calls
 * every provider once and passes the results to newInstance(). newInstance() is the plain
 * constructor call, for a caller that already holds the values. No wrapper is cached, so each
 * get() returns a new GTMAnalyticsWrapper built from whatever each provider hands back on that
 * call.
 */
package com.dranelix.analytics.wrappers;

import com.google.android.gms.analytics.Tracker;
import com.dranelix.analytics.logger.TrackerLogger;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.database.room.dao.CountryDao;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.LegacyApiAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GTMAnalyticsWrapper_Factory implements Factory<GTMAnalyticsWrapper> {
  /**
   * The fields, the constructor parameters, create(), get() and newInstance() all list the
   * dependencies in one order, from tracker to logger; a change to one list has to be made in all
   * of them to keep the arguments lined up.
   */
  private final Provider<Tracker> googleAnalyticsProvider;

  /**
   * Old and new language settings are both supplied and reach the wrapper as separate arguments,
   * as do the old and new country settings below.
   */
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<LegacyApiAppSetting> legacyApiAppSettingProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppSessionStore> sessionStoreProvider;

  private final Provider<CountryDao> countryDaoProvider;

  private final Provider<TrackerLogger> loggerProvider;

  /**
   * Only stores the providers; no dependency is requested at this point, so building the factory
   * has no cost and no failures from the dependencies themselves.
   */
  public GTMAnalyticsWrapper_Factory(Provider<Tracker> googleAnalyticsProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider, Provider<Brand> brandProvider,
      Provider<LegacyApiAppSetting> legacyApiAppSettingProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppSessionStore> sessionStoreProvider, Provider<CountryDao> countryDaoProvider,
      Provider<TrackerLogger> loggerProvider) {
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
    // All thirteen dependencies are fetched here, left to right as Java evaluates arguments; if
    // one provider throws, the providers after it are not called and no wrapper is built.
    return newInstance(googleAnalyticsProvider.get(), languageOldAppSettingProvider.get(), languageNewAppSettingProvider.get(), countryOldAppSettingProvider.get(), countryNewAppSettingProvider.get(), accountAppSettingProvider.get(), userAppSettingProvider.get(), brandProvider.get(), legacyApiAppSettingProvider.get(), sessionManagerProvider.get(), sessionStoreProvider.get(), countryDaoProvider.get(), loggerProvider.get());
  }

  public static GTMAnalyticsWrapper_Factory create(Provider<Tracker> googleAnalyticsProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider, Provider<Brand> brandProvider,
      Provider<LegacyApiAppSetting> legacyApiAppSettingProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppSessionStore> sessionStoreProvider, Provider<CountryDao> countryDaoProvider,
      Provider<TrackerLogger> loggerProvider) {
    // Same as the constructor; callers can use either, and neither resolves any dependency.
    return new GTMAnalyticsWrapper_Factory(googleAnalyticsProvider, languageOldAppSettingProvider, languageNewAppSettingProvider, countryOldAppSettingProvider, countryNewAppSettingProvider, accountAppSettingProvider, userAppSettingProvider, brandProvider, legacyApiAppSettingProvider, sessionManagerProvider, sessionStoreProvider, countryDaoProvider, loggerProvider);
  }

  /**
   * Needs no providers, so code that already has the thirteen values can build a wrapper without a
   * factory.
   */
  public static GTMAnalyticsWrapper newInstance(Tracker googleAnalytics,
      LanguageOldAppSetting languageOldAppSetting, LanguageNewAppSetting languageNewAppSetting,
      CountryOldAppSetting countryOldAppSetting, CountryNewAppSetting countryNewAppSetting,
      AccountAppSetting accountAppSetting, UserAppSetting userAppSetting, Brand brand,
      LegacyApiAppSetting legacyApiAppSetting, SessionManager sessionManager,
      AppSessionStore sessionStore, CountryDao countryDao, TrackerLogger logger) {
    // Arguments go straight to the GTMAnalyticsWrapper constructor; unlike the module factories,
    // no null check is made here.
    return new GTMAnalyticsWrapper(googleAnalytics, languageOldAppSetting, languageNewAppSetting, countryOldAppSetting, countryNewAppSetting, accountAppSetting, userAppSetting, brand, legacyApiAppSetting, sessionManager, sessionStore, countryDao, logger);
  }
}
