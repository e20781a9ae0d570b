/*
 * Dagger factory that assembles an AdjustWrapper from ten dependencies: the application Context, a
 * TrackerLogger, a session store and seven app settings. Each dependency is held as a Provider and
 * resolved only when get() runs, and the results are passed positionally to newInstance, which
 * calls the AdjustWrapper constructor. create is the static entry point that wires the providers
 * into a factory instance, and newInstance can also be called alone with values already in hand.
 */
package com.dranelix.analytics.wrappers;

import javax.inject.Provider;

import android.content.Context;

import com.dranelix.analytics.logger.TrackerLogger;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.data.persistence.settings.AnalyticsUserPropertiesAppSetting;
import com.dranelix.data.persistence.settings.AppInstallUIdAppSetting;
import com.dranelix.data.persistence.settings.CountryNewAppSetting;
import com.dranelix.data.persistence.settings.GoogleAnalyticsSessionIdAppSetting;
import com.dranelix.data.persistence.settings.LanguageNewAppSetting;
import com.dranelix.data.persistence.settings.SessionUIdAppSetting;
import com.dranelix.data.persistence.settings.UserAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata names Hilt's ApplicationContext qualifier, so the Context injected here
 * comes from the binding marked with that qualifier rather than an unqualified Context binding.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AdjustWrapper_Factory implements Factory<AdjustWrapper> {
  /**
   * Each field is a Provider rather than the value, so nothing is created until get() resolves it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TrackerLogger> loggerProvider;

  private final Provider<AppInstallUIdAppSetting> appInstallUIdAppSettingProvider;

  private final Provider<SessionUIdAppSetting> sessionUIdAppSettingProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<AppSessionStore> sessionStoreProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<AnalyticsUserPropertiesAppSetting> analyticsUserPropertiesAppSettingProvider;

  private final Provider<GoogleAnalyticsSessionIdAppSetting> googleAnalyticsSessionIdAppSettingProvider;

  /**
   * Stores the ten providers unchanged; the parameter order is the same order in which get()
   * resolves them and newInstance receives them.
   */
  public AdjustWrapper_Factory(Provider<Context> contextProvider,
      Provider<TrackerLogger> loggerProvider, Provider<AppInstallUIdAppSetting> appInstallUIdAppSettingProvider,
      Provider<SessionUIdAppSetting> sessionUIdAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider, Provider<AppSessionStore> sessionStoreProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<AnalyticsUserPropertiesAppSetting> analyticsUserPropertiesAppSettingProvider,
      Provider<GoogleAnalyticsSessionIdAppSetting> googleAnalyticsSessionIdAppSettingProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.appInstallUIdAppSettingProvider = appInstallUIdAppSettingProvider;
    this.sessionUIdAppSettingProvider = sessionUIdAppSettingProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.analyticsUserPropertiesAppSettingProvider = analyticsUserPropertiesAppSettingProvider;
    this.googleAnalyticsSessionIdAppSettingProvider = googleAnalyticsSessionIdAppSettingProvider;
  }

  @Override
  public AdjustWrapper get() {
    // Resolves every provider once, left to right, and hands the results to newInstance; whether a
    // Provider returns a shared or a fresh object depends on how that binding is scoped, since
    // this factory caches nothing.
    return newInstance(contextProvider.get(), loggerProvider.get(), appInstallUIdAppSettingProvider.get(), sessionUIdAppSettingProvider.get(), userAppSettingProvider.get(), sessionStoreProvider.get(), countryNewAppSettingProvider.get(), languageNewAppSettingProvider.get(), analyticsUserPropertiesAppSettingProvider.get(), googleAnalyticsSessionIdAppSettingProvider.get());
  }

  /**
   * Static counterpart of the constructor taking the same ten providers in the same order and
   * returning a new factory on each call.
   */
  public static AdjustWrapper_Factory create(Provider<Context> contextProvider,
      Provider<TrackerLogger> loggerProvider, Provider<AppInstallUIdAppSetting> appInstallUIdAppSettingProvider,
      Provider<SessionUIdAppSetting> sessionUIdAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider, Provider<AppSessionStore> sessionStoreProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<AnalyticsUserPropertiesAppSetting> analyticsUserPropertiesAppSettingProvider,
      Provider<GoogleAnalyticsSessionIdAppSetting> googleAnalyticsSessionIdAppSettingProvider) {
    return new AdjustWrapper_Factory(contextProvider, loggerProvider, appInstallUIdAppSettingProvider, sessionUIdAppSettingProvider, userAppSettingProvider, sessionStoreProvider, countryNewAppSettingProvider, languageNewAppSettingProvider, analyticsUserPropertiesAppSettingProvider, googleAnalyticsSessionIdAppSettingProvider);
  }

  /**
   * Builds the wrapper directly from already resolved values, bypassing the providers; arguments
   * go to the AdjustWrapper constructor in the order shown, so a new constructor parameter must be
   * added here, in get() and in create alike.
   */
  public static AdjustWrapper newInstance(Context context, TrackerLogger logger,
      AppInstallUIdAppSetting appInstallUIdAppSetting, SessionUIdAppSetting sessionUIdAppSetting,
      UserAppSetting userAppSetting, AppSessionStore sessionStore,
      CountryNewAppSetting countryNewAppSetting, LanguageNewAppSetting languageNewAppSetting,
      AnalyticsUserPropertiesAppSetting analyticsUserPropertiesAppSetting,
      GoogleAnalyticsSessionIdAppSetting googleAnalyticsSessionIdAppSetting) {
    return new AdjustWrapper(context, logger, appInstallUIdAppSetting, sessionUIdAppSetting, userAppSetting, sessionStore, countryNewAppSetting, languageNewAppSetting, analyticsUserPropertiesAppSetting, googleAnalyticsSessionIdAppSetting);
  }
}
