/*
 * Fills the dependency fields of a MediaPlayerActivity through Dagger's MembersInjector contract.
 * A caller builds one injector, via create or the constructor, from twenty-three providers that
 * the injector holds for its whole lifetime. injectMembers then walks them in a fixed order. It
 * hands twenty-one of them to the static helpers of BaseActionBarActivity_MembersInjector and
 * reads the last two directly into the activity's isTablet and uncaughtExceptionHandler fields.
 * Apart from these final provider references the injector keeps no state, so one instance can
 * inject several activities, each receiving whatever the providers yield at that moment.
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

import java.lang.Thread.UncaughtExceptionHandler;

import javax.inject.Provider;

/**
 * Stateless apart from its provider references: each injectMembers call resolves or forwards every
 * provider afresh. Injecting the same activity twice simply overwrites its fields with the
 * providers' current results.
 */
public final class MediaPlayerActivity_MembersInjector
    implements MembersInjector<MediaPlayerActivity> {
  /**
   * Each provider field is set once in the constructor and never reassigned. No provider is asked
   * for a value until injectMembers runs, so building the injector triggers no dependency
   * creation.
   */
  private final Provider<AppContextManager> appContextManagerProvider;

  private final Provider<RefreshEventSetting> refreshEventSettingProvider;

  private final Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<LanguageManagementSetting> languageManagementSettingProvider;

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

  private final Provider<CountryFlow> countryFlowProvider;

  private final Provider<ConfigurationFlow> configurationFlowProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider;

  /**
   * Held as a Provider of boxed Boolean rather than a plain flag. The tablet decision therefore
   * comes from the dependency graph at injection time and is not fixed when the injector is built.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * Unlike most other providers, this one is resolved here rather than handed to a base helper.
   * The activity gets the concrete handler instance returned by get() during injection.
   */
  private final Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  /**
   * Stores the twenty-three providers in the same order as the fields. Callers must pass them in
   * exactly this parameter order. Because every parameter has a distinct generic type, a swapped
   * pair fails to compile instead of silently mis-wiring.
   */
  public MediaPlayerActivity_MembersInjector(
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
      Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider) {
    // Java assert statements only run when assertions are enabled for the runtime. With them
    // disabled, a null provider is stored without complaint and only surfaces once injectMembers
    // uses it, for example as a NullPointerException at isTabletProvider.get().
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
    // Wrapped across two lines only for length; same check-then-store pattern as the neighbouring
    // pairs.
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
    // Last of the paired checks. Every field is assigned exactly once here, matching the final
    // modifiers.
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
  }

  /**
   * Static factory typed as the MembersInjector interface, so callers depend only on the contract
   * and not on this concrete class. It adds no checks of its own beyond what the constructor does.
   */
  public static MembersInjector<MediaPlayerActivity> create(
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
      Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider) {
    // Argument order mirrors the constructor's parameter list one to one. Adding a dependency
    // means extending the field list, both parameter lists, this call and injectMembers together.
    return new MediaPlayerActivity_MembersInjector(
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
  public void injectMembers(MediaPlayerActivity instance) {
    // Fails fast with an explicit message instead of letting the first helper call dereference
    // null. A null activity is rejected before any provider is touched, so no dependency is
    // created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself, not a resolved value, to the base helper. When and how often
    // get() is called for these members is therefore decided inside
    // BaseActionBarActivity_MembersInjector, not here.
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
    // Same delegation as above, fitted on one line because the names are shorter.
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
    // Flows are delegated in the same way as the settings, via the provider rather than a value.
    BaseActionBarActivity_MembersInjector.injectCountryFlow(instance, countryFlowProvider);
    BaseActionBarActivity_MembersInjector.injectConfigurationFlow(
        instance, configurationFlowProvider);
    BaseActionBarActivity_MembersInjector.injectAccountAppSetting(
        instance, accountAppSettingProvider);
    // Last base-class injection. All twenty-one helper calls have completed before any field
    // declared for MediaPlayerActivity itself is assigned.
    BaseActionBarActivity_MembersInjector.injectNotificationPreferenceAppSetting(
        instance, notificationPreferenceAppSettingProvider);
    // Resolved exactly once per injectMembers call and stored as a plain value. Later changes in
    // what the provider would return are not seen by an activity that is already injected.
    instance.isTablet = isTabletProvider.get();
    // Also resolved once here. If this get() throws, isTablet and all base-class members are
    // already set, but this field keeps its previous value.
    instance.uncaughtExceptionHandler = uncaughtExceptionHandlerProvider.get();
  }
}
