/*
 * Supplies a BlockingActivity with its dependencies. It keeps one Provider for each of the 23
 * dependencies, received through the constructor or the static create factory. injectMembers first
 * passes 21 of the providers to the static helpers of BaseActionBarActivity_MembersInjector, which
 * cover members declared higher in the class hierarchy. It then assigns isTablet and
 * uncaughtExceptionHandler directly from their providers. The instance must already exist, so
 * injection comes after construction and before those members are used.
 */
package com.dranelix.android.apps.ui.activity;

import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.DowntimeAppSetting;
import com.dranelix.persistence.settings.FabTooltipResetDisplayedNumberSetting;
import com.dranelix.persistence.settings.FabTooltipSortDisplayedNumberSetting;
import com.dranelix.persistence.settings.LanguageManagementSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.MigrationAppSetting;
import com.dranelix.persistence.settings.NotificationPreferenceAppSetting;
import com.dranelix.persistence.settings.RefreshEventSetting;
import com.dranelix.persistence.settings.ServiceMessagesAppSetting;
import com.dranelix.persistence.settings.SkipClearEventsCacheSetting;
import com.dranelix.persistence.settings.SupportAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity_MembersInjector;
import com.dranelix.android.apps.ui.flow.country.CountryFlow;
import com.dranelix.android.apps.ui.flow.user.ConfigurationFlow;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.cookie.var.Language;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Final and stateless apart from the providers, so one injector can be reused for any number of
 * BlockingActivity instances.
 */
public final class BlockingActivity_MembersInjector implements MembersInjector<BlockingActivity> {
  /**
   * The fields from here through notificationPreferenceAppSettingProvider feed the base-class
   * helpers. The last two feed fields assigned directly on the activity.
   */
  private final Provider<AppContextManager> appContextManagerProvider;

  private final Provider<RefreshEventSetting> refreshEventSettingProvider;

  private final Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider;

  /**
   * Old and new variants of the language setting are held side by side, as with country below.
   * Each pair is passed to its own helper call.
   */
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<LanguageManagementSetting> languageManagementSettingProvider;

  /**
   * Language and Brand come from the API client packages rather than the settings packages, yet
   * are injected into the base class the same way.
   */
  private final Provider<Language> languageProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<FabTooltipSortDisplayedNumberSetting>
      fabTooltipSortDisplayedNumberSettingProvider;

  private final Provider<FabTooltipResetDisplayedNumberSetting>
      fabTooltipResetDisplayedNumberSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<SupportAppSetting> supportAppSettingProvider;

  private final Provider<ServiceMessagesAppSetting> serviceMessagesAppSettingProvider;

  private final Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider;

  private final Provider<MigrationAppSetting> migrationAppSettingProvider;

  private final Provider<DowntimeAppSetting> downtimeAppSettingProvider;

  /**
   * The two flow objects are handled like the settings. Only the Provider is kept here, and
   * nothing is created until a consumer calls get().
   */
  private final Provider<CountryFlow> countryFlowProvider;

  private final Provider<ConfigurationFlow> configurationFlowProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider;

  /**
   * Boxed Boolean because Provider needs an object type. The value is read only once per
   * injection, in injectMembers.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  /**
   * The parameter order must match create and every caller, since all arguments are positional.
   */
  public BlockingActivity_MembersInjector(
      Provider<AppContextManager> appContextManagerProvider,
      Provider<RefreshEventSetting> refreshEventSettingProvider,
      Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider,
      Provider<Language> languageProvider,
      Provider<Brand> brandProvider,
      Provider<FabTooltipSortDisplayedNumberSetting>
          fabTooltipSortDisplayedNumberSettingProvider,
      Provider<FabTooltipResetDisplayedNumberSetting>
          fabTooltipResetDisplayedNumberSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<SupportAppSetting> supportAppSettingProvider,
      Provider<ServiceMessagesAppSetting> serviceMessagesAppSettingProvider,
      Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider,
      Provider<MigrationAppSetting> migrationAppSettingProvider,
      Provider<DowntimeAppSetting> downtimeAppSettingProvider,
      Provider<CountryFlow> countryFlowProvider,
      Provider<ConfigurationFlow> configurationFlowProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider) {
    // Java assert runs only when assertions are enabled. Without them a null provider is stored as
    // is.
    assert appContextManagerProvider != null;
    this.appContextManagerProvider = appContextManagerProvider;
    assert refreshEventSettingProvider != null;
    this.refreshEventSettingProvider = refreshEventSettingProvider;
    assert skipClearEventsCacheSettingProvider != null;
    this.skipClearEventsCacheSettingProvider = skipClearEventsCacheSettingProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert languageNewAppSettingProvider != null;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    assert languageManagementSettingProvider != null;
    this.languageManagementSettingProvider = languageManagementSettingProvider;
    assert languageProvider != null;
    this.languageProvider = languageProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert fabTooltipSortDisplayedNumberSettingProvider != null;
    this.fabTooltipSortDisplayedNumberSettingProvider =
        fabTooltipSortDisplayedNumberSettingProvider;
    assert fabTooltipResetDisplayedNumberSettingProvider != null;
    this.fabTooltipResetDisplayedNumberSettingProvider =
        fabTooltipResetDisplayedNumberSettingProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert countryNewAppSettingProvider != null;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    assert supportAppSettingProvider != null;
    this.supportAppSettingProvider = supportAppSettingProvider;
    assert serviceMessagesAppSettingProvider != null;
    this.serviceMessagesAppSettingProvider = serviceMessagesAppSettingProvider;
    assert clearanceEventGatedAppSettingProvider != null;
    this.clearanceEventGatedAppSettingProvider = clearanceEventGatedAppSettingProvider;
    assert migrationAppSettingProvider != null;
    this.migrationAppSettingProvider = migrationAppSettingProvider;
    assert downtimeAppSettingProvider != null;
    this.downtimeAppSettingProvider = downtimeAppSettingProvider;
    assert countryFlowProvider != null;
    this.countryFlowProvider = countryFlowProvider;
    assert configurationFlowProvider != null;
    this.configurationFlowProvider = configurationFlowProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
    assert notificationPreferenceAppSettingProvider != null;
    this.notificationPreferenceAppSettingProvider = notificationPreferenceAppSettingProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
  }

  /**
   * Static factory that only forwards to the constructor, so either can be used and both have the
   * same parameter order.
   */
  public static MembersInjector<BlockingActivity> create(
      Provider<AppContextManager> appContextManagerProvider,
      Provider<RefreshEventSetting> refreshEventSettingProvider,
      Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider,
      Provider<Language> languageProvider,
      Provider<Brand> brandProvider,
      Provider<FabTooltipSortDisplayedNumberSetting>
          fabTooltipSortDisplayedNumberSettingProvider,
      Provider<FabTooltipResetDisplayedNumberSetting>
          fabTooltipResetDisplayedNumberSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<SupportAppSetting> supportAppSettingProvider,
      Provider<ServiceMessagesAppSetting> serviceMessagesAppSettingProvider,
      Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider,
      Provider<MigrationAppSetting> migrationAppSettingProvider,
      Provider<DowntimeAppSetting> downtimeAppSettingProvider,
      Provider<CountryFlow> countryFlowProvider,
      Provider<ConfigurationFlow> configurationFlowProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider) {
    // Each of the 23 parameters has a distinct Provider type, so passing two of them in swapped
    // order fails to compile rather than injecting the wrong object.
    return new BlockingActivity_MembersInjector(
        appContextManagerProvider,
        refreshEventSettingProvider,
        skipClearEventsCacheSettingProvider,
        languageOldAppSettingProvider,
        languageNewAppSettingProvider,
        languageManagementSettingProvider,
        languageProvider,
        brandProvider,
        fabTooltipSortDisplayedNumberSettingProvider,
        fabTooltipResetDisplayedNumberSettingProvider,
        countryOldAppSettingProvider,
        countryNewAppSettingProvider,
        supportAppSettingProvider,
        serviceMessagesAppSettingProvider,
        clearanceEventGatedAppSettingProvider,
        migrationAppSettingProvider,
        downtimeAppSettingProvider,
        countryFlowProvider,
        configurationFlowProvider,
        accountAppSettingProvider,
        notificationPreferenceAppSettingProvider,
        isTabletProvider,
        uncaughtExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(BlockingActivity instance) {
    // Rejects a null activity before any helper runs, so no member is set on a failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helpers receive the Provider itself rather than a value, leaving it to them
    // when get() is called. The calls follow the order of the field declarations.
    BaseActionBarActivity_MembersInjector.injectAppContextManager(
        instance, appContextManagerProvider);
    BaseActionBarActivity_MembersInjector.injectRefreshEventSetting(
        instance, refreshEventSettingProvider);
    BaseActionBarActivity_MembersInjector.injectSkipClearEventsCacheSetting(
        instance, skipClearEventsCacheSettingProvider);
    BaseActionBarActivity_MembersInjector.injectLanguageOldAppSetting(
        instance, languageOldAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectLanguageNewAppSetting(
        instance, languageNewAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectLanguageManagementSetting(
        instance, languageManagementSettingProvider);
    // The single-line calls here and below do the same as the wrapped ones and differ only in
    // formatting.
    BaseActionBarActivity_MembersInjector.injectLanguage(instance, languageProvider);
    BaseActionBarActivity_MembersInjector.injectBrand(instance, brandProvider);
    BaseActionBarActivity_MembersInjector.injectFabTooltipSortDisplayedNumberSetting(
        instance, fabTooltipSortDisplayedNumberSettingProvider);
    BaseActionBarActivity_MembersInjector.injectFabTooltipResetDisplayedNumberSetting(
        instance, fabTooltipResetDisplayedNumberSettingProvider);
    BaseActionBarActivity_MembersInjector.injectCountryOldAppSetting(
        instance, countryOldAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectCountryNewAppSetting(
        instance, countryNewAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectSupportAppSetting(
        instance, supportAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectServiceMessagesAppSetting(
        instance, serviceMessagesAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectClearanceEventGatedAppSetting(
        instance, clearanceEventGatedAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectMigrationAppSetting(
        instance, migrationAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectDowntimeAppSetting(
        instance, downtimeAppSettingProvider);
    // The country flow is injected between the downtime setting and the configuration flow,
    // matching the constructor order.
    BaseActionBarActivity_MembersInjector.injectCountryFlow(instance, countryFlowProvider);
    BaseActionBarActivity_MembersInjector.injectConfigurationFlow(
        instance, configurationFlowProvider);
    BaseActionBarActivity_MembersInjector.injectAccountAppSetting(
        instance, accountAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectNotificationPreferenceAppSetting(
        instance, notificationPreferenceAppSettingProvider);
    // Unlike the base-class members, these two fields are set from get() at injection time, so
    // they hold the value obtained at that moment.
    instance.isTablet = isTabletProvider.get();
    instance.uncaughtExceptionHandler = uncaughtExceptionHandlerProvider.get();
  }
}
