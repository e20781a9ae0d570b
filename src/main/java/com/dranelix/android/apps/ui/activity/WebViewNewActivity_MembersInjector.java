/*
 * Wires a WebViewNewActivity's injected fields from a fixed set of Dagger providers. The static
 * create factory or the constructor captures twenty-four providers, one per dependency, and keeps
 * them in final fields. A later call to injectMembers reads from those providers in a fixed order.
 * It first passes the twenty-one dependencies that BaseActionBarActivity_MembersInjector handles
 * to that class's static helpers, then assigns the three activity-level fields directly. The
 * injector holds no per-activity state, so one instance can populate any number of activities.
 */
package com.dranelix.android.apps.ui.activity;

import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.persistence.AppSessionStore;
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
 * Implements Dagger's MembersInjector contract, so the caller builds the activity itself and only
 * hands it here to have its fields filled; no constructor of WebViewNewActivity is invoked by this
 * class.
 */
public final class WebViewNewActivity_MembersInjector implements MembersInjector<WebViewNewActivity> {
  /**
   * Each provider field is assigned once in the constructor and never replaced, so every
   * injectMembers call reads from the same provider objects; whether get returns a fresh or a
   * shared object depends on how each provider is bound.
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
   * Used only for the activity's own isTablet field, not for any base-class member.
   */
  private final Provider<Boolean> isTabletProvider;
  /**
   * The standard Java callback type for uncaught thread exceptions; this class only stores and
   * assigns it and never installs it on a thread.
   */
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;
  /**
   * Read both by injectMembers and, through a caller-supplied provider rather than this field, by
   * the static injectSessionStore.
   */
  private final Provider<AppSessionStore> sessionStoreProvider;
  
  /**
   * Parameter order must match the order create passes them, because several parameters share the
   * same shape (all Provider types) and a swap between two of the same type would compile
   * silently.
   */
  public WebViewNewActivity_MembersInjector(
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
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, 
      Provider<AppSessionStore> sessionStoreProvider) {  
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored unchecked and fails later with a NullPointerException at the
    // matching get or helper call inside injectMembers.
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
    this.fabTooltipSortDisplayedNumberSettingProvider = fabTooltipSortDisplayedNumberSettingProvider;
    assert fabTooltipResetDisplayedNumberSettingProvider != null;
    this.fabTooltipResetDisplayedNumberSettingProvider = fabTooltipResetDisplayedNumberSettingProvider;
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
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Static factory that forwards its twenty-four arguments unchanged, in the same order, to the
   * constructor, so callers can obtain the injector as a MembersInjector without referring to the
   * concrete class.
   */
  public static MembersInjector<WebViewNewActivity> create(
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
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, 
      Provider<AppSessionStore> sessionStoreProvider) {
    // No caching happens here: each create call yields a new injector object holding the given
    // providers.
    return new WebViewNewActivity_MembersInjector(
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
        uncaughtExceptionHandlerProvider, 
        sessionStoreProvider);
  }

  /**
   * Populates one activity: base-class members first, then the three fields this activity
   * declares, so by the time the last line runs every inherited dependency has already been set.
   */
  @Override
  public void injectMembers(WebViewNewActivity instance) {
    // Fails fast with an explicit message instead of letting the first helper or field write throw
    // an unexplained NullPointerException deep inside the sequence.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited dependencies are delegated to the base class's injector helpers, passing the
    // provider itself rather than a resolved value, which keeps the base-class field assignments
    // defined in one place for every subclass.
    BaseActionBarActivity_MembersInjector.injectAppContextManager(instance, appContextManagerProvider);
    BaseActionBarActivity_MembersInjector.injectRefreshEventSetting(instance, refreshEventSettingProvider);
    BaseActionBarActivity_MembersInjector.injectSkipClearEventsCacheSetting(instance, skipClearEventsCacheSettingProvider);
    BaseActionBarActivity_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectLanguageNewAppSetting(instance, languageNewAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectLanguageManagementSetting(instance, languageManagementSettingProvider);
    // Language and Brand come from the API client core package rather than app settings, but they
    // are injected through the same base-class helper path as the settings.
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
    // The two flow objects are injected after all settings; if a helper here throws, fields
    // already set above stay set and the three activity-level fields below are left unassigned.
    BaseActionBarActivity_MembersInjector.injectCountryFlow(instance, countryFlowProvider);
    BaseActionBarActivity_MembersInjector.injectConfigurationFlow(instance, configurationFlowProvider);
    BaseActionBarActivity_MembersInjector.injectAccountAppSetting(instance, accountAppSettingProvider);
    BaseActionBarActivity_MembersInjector.injectNotificationPreferenceAppSetting(instance, notificationPreferenceAppSettingProvider);
    // Unlike the delegated members, the activity's own fields are written directly, so they must
    // stay visible to this class in the same package; making them private would break compilation
    // here. Each call of injectMembers calls get once on each of these three providers.
    instance.isTablet = isTabletProvider.get();
    // The handler is only stored on the activity here; nothing in this class registers it with a
    // thread.
    instance.uncaughtExceptionHandler = uncaughtExceptionHandlerProvider.get();
    // Assigned last, so any code that runs between the base-class injections and this line would
    // still see sessionStore unset.
    instance.sessionStore = sessionStoreProvider.get();
  }
  
  /**
   * Sets only sessionStore from the supplied provider, leaving every other field untouched, so it
   * can refresh that one dependency on an already populated activity. It has no null check: a null
   * instance or a null provider throws a NullPointerException on this line. For example, if a
   * provider returns store S, then after this call instance.sessionStore is S.
   */
  public static void injectSessionStore(WebViewNewActivity instance, Provider<AppSessionStore> sessionStoreProvider) {
    instance.sessionStore = sessionStoreProvider.get();
  }
}
