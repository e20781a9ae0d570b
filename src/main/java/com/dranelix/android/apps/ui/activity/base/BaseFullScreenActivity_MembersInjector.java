/*
 * Fills the dependency fields of a BaseFullScreenActivity through Dagger's MembersInjector
 * contract. The object is built once with twenty-three Provider instances, through create or the
 * constructor, and holds them in final fields; it keeps no other state. Each later injectMembers
 * call pulls one value from every provider and writes it straight into the matching field of the
 * activity passed in. Construction must come first, and injectMembers must run before the activity
 * reads any of those fields, since nothing here sets them otherwise.
 */
package com.dranelix.android.apps.ui.activity.base;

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
import com.dranelix.android.apps.ui.flow.country.CountryFlow;
import com.dranelix.android.apps.ui.flow.user.ConfigurationFlow;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.cookie.var.Language;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Serves BaseFullScreenActivity only; because it assigns the activity's fields directly rather
 * than through setters, those fields must be visible from this package and cannot be private, and
 * renaming, retyping or removing one on the activity breaks this class at compile time.
 */
public final class BaseFullScreenActivity_MembersInjector implements MembersInjector<BaseFullScreenActivity> {
  /**
   * Every provider field is final and set once in the constructor, so one injector instance can
   * serve any number of activities; whether each get() hands back a fresh object or a shared one
   * is decided by whoever built the provider, not by this class.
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
   * Supplies a boxed Boolean that is read again on every injectMembers call rather than cached, so
   * the injector itself fixes no tablet answer when it is constructed.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * Provides the Thread.UncaughtExceptionHandler handed to the activity; this class only stores it
   * in a field and does not install it on any thread.
   */
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  /**
   * Stores the providers without calling get() on any of them, so no dependency is created until
   * injectMembers runs; the injector can therefore be built before the objects it will supply
   * exist.
   */
  public BaseFullScreenActivity_MembersInjector(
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
    // Each assert guards one provider against null, but Java checks assert statements only when
    // assertions are enabled for this class; with them off a null provider is stored silently and
    // the failure surfaces later as a NullPointerException from the matching get() call inside
    // injectMembers.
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
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor in the same order;
   * because every parameter has a distinct Provider type, passing two of them in swapped positions
   * fails to compile rather than quietly mixing up fields.
   */
  public static MembersInjector<BaseFullScreenActivity> create(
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
    // Returns a new injector on every call; create keeps no cache, so two calls with the same
    // providers yield two separate injectors that behave identically.
    return new BaseFullScreenActivity_MembersInjector(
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
   * Meant to run once per activity instance; calling it again re-reads every provider and
   * overwrites all twenty-three fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(BaseFullScreenActivity instance) {
    // Rejects a null activity up front with an explicit NullPointerException, so no provider's
    // get() runs and no dependency is created for a target that cannot receive it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order with exactly one get() per provider; if any get()
    // throws, the fields assigned above it keep their new values while those below keep whatever
    // they held before, leaving the activity partly injected.
    instance.appContextManager = appContextManagerProvider.get();
    instance.refreshEventSetting = refreshEventSettingProvider.get();
    instance.skipClearEventsCacheSetting = skipClearEventsCacheSettingProvider.get();
    instance.languageOldAppSetting = languageOldAppSettingProvider.get();
    instance.languageNewAppSetting = languageNewAppSettingProvider.get();
    instance.languageManagementSetting = languageManagementSettingProvider.get();
    instance.language = languageProvider.get();
    instance.brand = brandProvider.get();
    instance.fabTooltipSortDisplayedNumberSetting = fabTooltipSortDisplayedNumberSettingProvider.get();
    instance.fabTooltipResetDisplayedNumberSetting = fabTooltipResetDisplayedNumberSettingProvider.get();
    instance.countryOldAppSetting = countryOldAppSettingProvider.get();
    instance.countryNewAppSetting = countryNewAppSettingProvider.get();
    instance.supportAppSetting = supportAppSettingProvider.get();
    instance.serviceMessagesAppSetting = serviceMessagesAppSettingProvider.get();
    instance.clearanceEventGatedAppSetting = clearanceEventGatedAppSettingProvider.get();
    instance.migrationAppSetting = migrationAppSettingProvider.get();
    instance.downtimeAppSetting = downtimeAppSettingProvider.get();
    instance.countryFlow = countryFlowProvider.get();
    instance.configurationFlow = configurationFlowProvider.get();
    instance.accountAppSetting = accountAppSettingProvider.get();
    instance.notificationPreferenceAppSetting = notificationPreferenceAppSettingProvider.get();
    // The provider's Boolean is assigned as returned, with no default applied here when it is
    // absent.
    instance.isTablet = isTabletProvider.get();
    // Last assignment; once it completes, every one of the twenty-three providers passed to the
    // constructor has been read exactly once for this activity.
    instance.uncaughtExceptionHandler = uncaughtExceptionHandlerProvider.get();
  }
}
