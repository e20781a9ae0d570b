/*
 * Fills in the injected fields of a FullScreenGalleryActivity from 23 javax.inject Providers, as a
 * Dagger MembersInjector. create builds an instance, and injectMembers then applies it to one
 * activity. injectMembers first passes 21 of the providers to the static helpers of
 * BaseActionBarActivity_MembersInjector, which set the fields inherited from the base activity. It
 * then assigns isTablet, uncaughtExceptionHandler and skipClearEventsCacheSetting directly. The
 * providers are stored once and only read afterwards, so one injector can be applied to any number
 * of activities.
 */
package com.dranelix.android.apps.ui.activity;

import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.DowntimeAppSetting;
import com.dranelix.android.apps.core.persistence.settings.FabTooltipResetDisplayedNumberSetting;
import com.dranelix.android.apps.core.persistence.settings.FabTooltipSortDisplayedNumberSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageManagementSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.MigrationAppSetting;
import com.dranelix.android.apps.core.persistence.settings.NotificationPreferenceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.RefreshEventSetting;
import com.dranelix.android.apps.core.persistence.settings.ServiceMessagesAppSetting;
import com.dranelix.android.apps.core.persistence.settings.SkipClearEventsCacheSetting;
import com.dranelix.android.apps.core.persistence.settings.SupportAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity_MembersInjector;
import com.dranelix.android.apps.ui.flow.country.CountryFlow;
import com.dranelix.android.apps.ui.flow.user.ConfigurationFlow;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.cookie.var.Language;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Every field is a final Provider, and get is not called until injectMembers, so constructing the
 * injector creates none of the dependencies.
 */
public final class FullScreenGalleryActivity_MembersInjector implements MembersInjector<FullScreenGalleryActivity> {
  /**
   * Each Provider field is read only inside injectMembers, where get is called once per injection.
   * Whether get returns a shared or a fresh object depends on how the binding is scoped, not on
   * this class.
   */
  private final Provider<AppContextManager> appContextManagerProvider;

  private final Provider<RefreshEventSetting> refreshEventSettingProvider;

  /**
   * injectMembers uses this provider twice: once through the base-class helper and once for this
   * class's own field, with a separate get call for each.
   */
  private final Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<LanguageManagementSetting> languageManagementSettingProvider;

  private final Provider<Language> languageProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<FabTooltipSortDisplayedNumberSetting> fabTooltipSortDisplayedNumberSettingProvider;

  private final Provider<FabTooltipResetDisplayedNumberSetting> fabTooltipResetDisplayedNumberSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<SupportAppSetting> supportAppSettingProvider;

  private final Provider<ServiceMessagesAppSetting> serviceMessagesAppSettingProvider;

  private final Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider;

  private final Provider<MigrationAppSetting> migrationAppSettingProvider;

  private final Provider<DowntimeAppSetting> downtimeAppSettingProvider;

  private final Provider<CountryFlow> countryFlowProvider;

  private final Provider<ConfigurationFlow> configurationFlowProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider;

  /**
   * Boxed Boolean provider; injectMembers stores its result in the activity's isTablet field at
   * injection time.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * Supplies the value that injectMembers assigns to the activity's uncaughtExceptionHandler
   * field.
   */
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  /**
   * Checks each argument with assert and stores it in the matching field. The parameter order
   * matches create and the field declarations.
   */
  public FullScreenGalleryActivity_MembersInjector(
      Provider<AppContextManager> appContextManagerProvider,
      Provider<RefreshEventSetting> refreshEventSettingProvider,
      Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider,
      Provider<Language> languageProvider,
      Provider<Brand> brandProvider,
      Provider<FabTooltipSortDisplayedNumberSetting> fabTooltipSortDisplayedNumberSettingProvider,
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
    // Java assert statements run only when assertions are enabled. With them off, a null provider
    // is stored without complaint and fails only when injectMembers calls get on it.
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
   * Static factory that returns the injector as the MembersInjector interface, passing its
   * arguments through unchanged and in the same order.
   */
  public static MembersInjector<FullScreenGalleryActivity> create(
      Provider<AppContextManager> appContextManagerProvider,
      Provider<RefreshEventSetting> refreshEventSettingProvider,
      Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider,
      Provider<Language> languageProvider,
      Provider<Brand> brandProvider,
      Provider<FabTooltipSortDisplayedNumberSetting> fabTooltipSortDisplayedNumberSettingProvider,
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
    // Each call builds a new injector, and nothing is shared between the instances it returns.
    return new FullScreenGalleryActivity_MembersInjector(appContextManagerProvider,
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
  public void injectMembers(FullScreenGalleryActivity instance) {
    // A null activity is rejected up front with a NullPointerException, before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields inherited from the base activity are set first through the static helpers, each of
    // which receives the Provider itself rather than a value.
    BaseActionBarActivity_MembersInjector.injectAppContextManager(instance, appContextManagerProvider);
    BaseActionBarActivity_MembersInjector.injectRefreshEventSetting(instance, refreshEventSettingProvider);
    // The base activity receives a SkipClearEventsCacheSetting here, and the subclass field gets
    // the result of a separate get call at the end of this method.
    BaseActionBarActivity_MembersInjector.injectSkipClearEventsCacheSetting(instance, skipClearEventsCacheSettingProvider);
    BaseActionBarActivity_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectLanguageNewAppSetting(instance, languageNewAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectLanguageManagementSetting(instance, languageManagementSettingProvider);
    BaseActionBarActivity_MembersInjector.injectLanguage(instance, languageProvider);
    BaseActionBarActivity_MembersInjector.injectBrand(instance, brandProvider);
    BaseActionBarActivity_MembersInjector.injectFabTooltipSortDisplayedNumberSetting(instance, fabTooltipSortDisplayedNumberSettingProvider);
    BaseActionBarActivity_MembersInjector.injectFabTooltipResetDisplayedNumberSetting(instance, fabTooltipResetDisplayedNumberSettingProvider);
    BaseActionBarActivity_MembersInjector.injectCountryOldAppSetting(instance, countryOldAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectCountryNewAppSetting(instance, countryNewAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectSupportAppSetting(instance, supportAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectServiceMessagesAppSetting(instance, serviceMessagesAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectClearanceEventGatedAppSetting(instance, clearanceEventGatedAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectMigrationAppSetting(instance, migrationAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectDowntimeAppSetting(instance, downtimeAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectCountryFlow(instance, countryFlowProvider);
    BaseActionBarActivity_MembersInjector.injectConfigurationFlow(instance, configurationFlowProvider);
    BaseActionBarActivity_MembersInjector.injectAccountAppSetting(instance, accountAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectNotificationPreferenceAppSetting(instance, notificationPreferenceAppSettingProvider);
    // Fields of the activity itself are set last by direct assignment. This compiles only because
    // they are not private and both classes share a package.
    instance.isTablet = isTabletProvider.get();
    instance.uncaughtExceptionHandler = uncaughtExceptionHandlerProvider.get();
    // Sets the @Inject field declared in FullScreenGalleryActivity. onPause calls save on it, so
    // it must be set before the activity is first paused.
    instance.skipClearEventsCacheSetting = skipClearEventsCacheSettingProvider.get();
  }

  /**
   * Sets only the activity's own skipClearEventsCacheSetting and leaves the base-class fields
   * untouched, the same assignment injectMembers makes as its last step.
   */
  public static void injectSkipClearEventsCacheSetting(FullScreenGalleryActivity instance,
      Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider) {
    instance.skipClearEventsCacheSetting = skipClearEventsCacheSettingProvider.get();
  }
}
