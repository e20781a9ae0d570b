/*
 * Fills the injectable members of a UserConsentActivity from a fixed set of Dagger providers. A
 * caller builds the injector through create or the constructor, which store twenty-three
 * providers, and then calls injectMembers with each activity object that needs filling. Twenty-one
 * of those providers are passed, together with the activity, to static helpers of
 * BaseActionBarActivity_MembersInjector, so the members that belong to the base activity are
 * handled there. The last two providers are resolved here with get and written straight into
 * fields of the activity. The injector's only state is the providers, held in final fields that
 * are set once in the constructor.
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
 * Typed as MembersInjector<UserConsentActivity>, so it can be used wherever that Dagger interface
 * is expected, and create exposes it only through that interface type.
 */
public final class UserConsentActivity_MembersInjector implements MembersInjector<UserConsentActivity> {
  /**
   * Each field holds a Provider rather than a resolved value, so building the injector resolves
   * nothing. Values are fetched inside injectMembers, or the provider itself is handed to a
   * base-class helper.
   */
  private final Provider<AppContextManager> appContextManagerProvider;

  private final Provider<RefreshEventSetting> refreshEventSettingProvider;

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
   * Read with get on every injectMembers call, and the boxed Boolean result is assigned to the
   * activity's isTablet field.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * Like isTablet, resolved here rather than in a base-class helper, because the field it fills is
   * declared on UserConsentActivity itself.
   */
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  /**
   * The parameters are positional, but every Provider has a different type argument. Passing two
   * of them in the wrong order therefore fails to compile instead of quietly wiring one setting
   * into another's slot.
   */
  public UserConsentActivity_MembersInjector(
      Provider<AppContextManager> appContextManagerProvider,
      Provider<RefreshEventSetting> refreshEventSettingProvider,
      Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider,
      Provider<Language> languageProvider,
      Provider<Brand> brandProvider,
      Provider<FabTooltipSortDisplayedNumberSetting> fabTooltipSortDisplayedNumberSettingProvider,
      Provider<FabTooltipResetDisplayedNumberSetting> fabTooltipResetDisplayedNumberSettingProvider,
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
    // These null checks run only when the JVM has assertions enabled. With assertions off, a null
    // provider is stored as given, and any failure appears later, when injectMembers or a
    // base-class helper uses it.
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
    // Split over two lines only for width; the assignment works the same way as the ones around
    // it.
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
   * Static factory that forwards every argument to the constructor in the same order. Because it
   * returns the interface type, callers depend on MembersInjector and not on this concrete class.
   */
  public static MembersInjector<UserConsentActivity> create(
      Provider<AppContextManager> appContextManagerProvider,
      Provider<RefreshEventSetting> refreshEventSettingProvider,
      Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider,
      Provider<Language> languageProvider,
      Provider<Brand> brandProvider,
      Provider<FabTooltipSortDisplayedNumberSetting> fabTooltipSortDisplayedNumberSettingProvider,
      Provider<FabTooltipResetDisplayedNumberSetting> fabTooltipResetDisplayedNumberSettingProvider,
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
    // No caching or reuse happens here: each call to create builds a new injector around the given
    // providers.
    return new UserConsentActivity_MembersInjector(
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

  /**
   * Overrides the single method of Dagger's MembersInjector contract, and it can be called once
   * for every activity instance that needs its members filled.
   */
  @Override
  public void injectMembers(UserConsentActivity instance) {
    // A null activity is rejected before any helper runs, so no base-class helper ever receives a
    // null instance. The exception is thrown explicitly with its own message rather than left to
    // the first dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are handled first and the activity's own two fields last. If any helper
    // throws, every member after it, including isTablet and the exception handler, is left unset
    // on that instance. Each helper receives the provider itself, not a resolved value, so when or
    // whether get is called is up to that helper.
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
    // Language and Brand come from the API client packages rather than the settings packages, yet
    // they go through the same base-class helper pattern as the settings around them.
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
    // The two flow objects are wired exactly like the settings: the activity and the matching
    // provider are passed together to the base-class helper.
    BaseActionBarActivity_MembersInjector.injectCountryFlow(instance, countryFlowProvider);
    BaseActionBarActivity_MembersInjector.injectConfigurationFlow(
        instance, configurationFlowProvider);
    BaseActionBarActivity_MembersInjector.injectAccountAppSetting(
        instance, accountAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectNotificationPreferenceAppSetting(
        instance, notificationPreferenceAppSettingProvider);
    // The value is read with get here on each call, so injecting two activities makes two get
    // calls. Whether both return the same object depends on how the provider was bound. The direct
    // field assignment compiles only because isTablet is not private, which lets this class in the
    // same package write it.
    instance.isTablet = isTabletProvider.get();
    // The handler is only stored on the activity. This injector installs it on no thread, so any
    // use of it is left to the activity code that reads the field.
    instance.uncaughtExceptionHandler = uncaughtExceptionHandlerProvider.get();
  }
}
