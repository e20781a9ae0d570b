/*
 * Supplies a BaseFabContainingActivity with its settings, flows, session and environment objects
 * by copying values out of Dagger Provider instances into the activity's fields. The providers are
 * handed in once, through create or the constructor, and kept in final fields; nothing is fetched
 * until injectMembers runs. Each injectMembers call then asks every provider for a value via get()
 * and writes it into the matching field of the given activity. The activity must therefore go
 * through injectMembers before any of its code reads those fields. The injector holds no state
 * beyond the providers, so one instance can serve many activities.
 */
package com.dranelix.android.apps.ui.activity.base;

import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.DowntimeAppSetting;
import com.dranelix.persistence.settings.EnableSmartLockAppSetting;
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
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.ui.flow.account.GetAccountDetailsFlow;
import com.dranelix.android.apps.ui.flow.country.CountryFlow;
import com.dranelix.android.base.ui.flow.state.BagCountStateFlow;
import com.dranelix.android.apps.ui.flow.user.ConfigurationFlow;
import com.dranelix.android.apps.ui.flow.user.LoginNewFlow;
import com.dranelix.android.base.ui.flow.user.legacy.LoginSubjectFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.ReLoginFlow;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.cookie.var.Language;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for field injection: the activity is created
 * elsewhere, and this class only fills its fields. It holds 33 providers, one per field below, and
 * the appContextManager provider feeds two separate assignments during injection.
 */
public final class BaseFabContainingActivity_MembersInjector
    implements MembersInjector<BaseFabContainingActivity> {
  /**
   * Read twice per injectMembers call: once for the field reached through a BaseActionBarActivity
   * cast and once for instance.appContextManager, so each injection asks this provider for two
   * values.
   */
  private final Provider<AppContextManager> appContextManagerProvider;

  private final Provider<RefreshEventSetting> refreshEventSettingProvider;

  private final Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider;

  /**
   * The old and new language settings come from the legacy and current settings packages, and both
   * are injected, so the activity receives the two side by side rather than one replacing the
   * other.
   */
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<LanguageManagementSetting> languageManagementSettingProvider;

  /**
   * Language and Brand are imported from the API client's packages rather than the settings
   * packages; like every other value here, they are fetched afresh on each injection.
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

  private final Provider<CountryFlow> countryFlowProvider;

  private final Provider<ConfigurationFlow> configurationFlowProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<NotificationPreferenceAppSetting>
      notificationPreferenceAppSettingProvider;

  /**
   * get() returns a boxed Boolean; if the activity's isTablet field is a primitive boolean, a null
   * from this provider would throw NullPointerException on unboxing in the middle of injection.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * Supplies a JDK Thread.UncaughtExceptionHandler; this injector only stores the handler in the
   * activity and does not install it on any thread.
   */
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<GetAccountDetailsFlow> accountDetailsFlowProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<BagCountStateFlow> bagCountStateFlowProvider;

  private final Provider<ReLoginFlow> reLoginFlowProvider;

  /**
   * Typed as LoginSubjectFlow but named loginFlow; its value is written to instance.loginFlow,
   * separate from the LoginNewFlow provider that follows.
   */
  private final Provider<LoginSubjectFlow> loginFlowProvider;

  private final Provider<LoginNewFlow> loginNewFlowProvider;

  private final Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider;

  /**
   * Takes the providers in the same order as create and as the field list; because every Provider
   * type argument differs, passing a pair in swapped positions fails to compile rather than wiring
   * the wrong object.
   */
  public BaseFabContainingActivity_MembersInjector(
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
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<GetAccountDetailsFlow> accountDetailsFlowProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BagCountStateFlow> bagCountStateFlowProvider,
      Provider<ReLoginFlow> reLoginFlowProvider,
      Provider<LoginSubjectFlow> loginFlowProvider,
      Provider<LoginNewFlow> loginNewFlowProvider,
      Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider) {
    // Each assert checks only when the JVM runs with assertions enabled; otherwise a null provider
    // is stored silently and the failure surfaces later, as a NullPointerException when
    // injectMembers calls get() on it.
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
    assert accountDetailsFlowProvider != null;
    this.accountDetailsFlowProvider = accountDetailsFlowProvider;
    assert userAppSettingProvider != null;
    this.userAppSettingProvider = userAppSettingProvider;
    assert bagCountAppSettingProvider != null;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    assert accountLastSignedAppSettingProvider != null;
    this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert bagCountStateFlowProvider != null;
    this.bagCountStateFlowProvider = bagCountStateFlowProvider;
    assert reLoginFlowProvider != null;
    this.reLoginFlowProvider = reLoginFlowProvider;
    assert loginFlowProvider != null;
    this.loginFlowProvider = loginFlowProvider;
    assert loginNewFlowProvider != null;
    this.loginNewFlowProvider = loginNewFlowProvider;
    assert enableSmartLockAppSettingProvider != null;
    this.enableSmartLockAppSettingProvider = enableSmartLockAppSettingProvider;
  }

  /**
   * Static factory with the same parameter list as the constructor; it adds no checks or caching
   * and returns a new injector on every call, while the provider objects themselves are shared
   * with the caller.
   */
  public static MembersInjector<BaseFabContainingActivity> create(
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
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<GetAccountDetailsFlow> accountDetailsFlowProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BagCountStateFlow> bagCountStateFlowProvider,
      Provider<ReLoginFlow> reLoginFlowProvider,
      Provider<LoginSubjectFlow> loginFlowProvider,
      Provider<LoginNewFlow> loginNewFlowProvider,
      Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider) {
    // Arguments pass straight through in declaration order; adding an injected field means adding
    // a parameter here, in the constructor and in the field list, plus an assignment in
    // injectMembers.
    return new BaseFabContainingActivity_MembersInjector(appContextManagerProvider, refreshEventSettingProvider, skipClearEventsCacheSettingProvider, languageOldAppSettingProvider, languageNewAppSettingProvider, languageManagementSettingProvider, languageProvider, brandProvider, fabTooltipSortDisplayedNumberSettingProvider, fabTooltipResetDisplayedNumberSettingProvider, countryOldAppSettingProvider, countryNewAppSettingProvider, supportAppSettingProvider, serviceMessagesAppSettingProvider, clearanceEventGatedAppSettingProvider, migrationAppSettingProvider, downtimeAppSettingProvider, countryFlowProvider, configurationFlowProvider, accountAppSettingProvider, notificationPreferenceAppSettingProvider, isTabletProvider, uncaughtExceptionHandlerProvider, accountDetailsFlowProvider, userAppSettingProvider, bagCountAppSettingProvider, accountLastSignedAppSettingProvider, sessionManagerProvider, bagCountStateFlowProvider, reLoginFlowProvider, loginFlowProvider, loginNewFlowProvider, enableSmartLockAppSettingProvider);
  }

  /**
   * Fills the activity's fields in the order the providers were declared, calling get() at
   * injection time, so each provider's own scoping decides whether the activity receives a shared
   * instance or a new one.
   */
  @Override
  public void injectMembers(BaseFabContainingActivity instance) {
    // A null activity is rejected before any provider is touched. The first assignment after this
    // check casts to BaseActionBarActivity, so it writes the appContextManager field as seen from
    // that class; Java resolves field access by static type, so if BaseFabContainingActivity
    // declared its own field of that name, the cast would select the superclass one.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActionBarActivity) instance).appContextManager = appContextManagerProvider.get();
    // Assignments run one after another with no rollback: if any get() throws, the fields already
    // written stay set and the remaining ones keep whatever values they held before the call.
    instance.refreshEventSetting = refreshEventSettingProvider.get();
    instance.skipClearEventsCacheSetting = skipClearEventsCacheSettingProvider.get();
    instance.languageOldAppSetting = languageOldAppSettingProvider.get();
    instance.languageNewAppSetting = languageNewAppSettingProvider.get();
    instance.languageManagementSetting = languageManagementSettingProvider.get();
    instance.language = languageProvider.get();
    instance.brand = brandProvider.get();
    instance.fabTooltipSortDisplayedNumberSetting =
        fabTooltipSortDisplayedNumberSettingProvider.get();
    instance.fabTooltipResetDisplayedNumberSetting =
        fabTooltipResetDisplayedNumberSettingProvider.get();
    instance.countryOldAppSetting = countryOldAppSettingProvider.get();
    instance.countryNewAppSetting = countryNewAppSettingProvider.get();
    instance.supportAppSetting = supportAppSettingProvider.get();
    instance.serviceMessagesAppSetting = serviceMessagesAppSettingProvider.get();
    instance.clearanceEventGatedAppSetting = clearanceEventGatedAppSettingProvider.get();
    instance.migrationAppSetting = migrationAppSettingProvider.get();
    instance.downtimeAppSetting = downtimeAppSettingProvider.get();
    // Flow objects are fetched in the same pass as the settings; this method only stores them and
    // calls nothing on them, so any work they do begins when the activity later uses them.
    instance.countryFlow = countryFlowProvider.get();
    instance.configurationFlow = configurationFlowProvider.get();
    instance.accountAppSetting = accountAppSettingProvider.get();
    instance.notificationPreferenceAppSetting = notificationPreferenceAppSettingProvider.get();
    instance.isTablet = isTabletProvider.get();
    instance.uncaughtExceptionHandler = uncaughtExceptionHandlerProvider.get();
    instance.accountDetailsFlow = accountDetailsFlowProvider.get();
    instance.userAppSetting = userAppSettingProvider.get();
    instance.bagCountAppSetting = bagCountAppSettingProvider.get();
    instance.accountLastSignedAppSetting = accountLastSignedAppSettingProvider.get();
    // No value assigned here depends on another field of the activity, so the order of these lines
    // matters only if some provider's get() has side effects on shared objects.
    instance.sessionManager = sessionManagerProvider.get();
    instance.bagCountStateFlow = bagCountStateFlowProvider.get();
    instance.reLoginFlow = reLoginFlowProvider.get();
    // Second read of appContextManagerProvider in this method: instance.appContextManager gets
    // whatever get() returns now, which is the same object as the earlier cast assignment only if
    // the provider hands out one shared instance.
    instance.appContextManager = appContextManagerProvider.get();
    // The LoginSubjectFlow value goes into loginFlow and the LoginNewFlow value into loginNewFlow,
    // so after injection the activity holds both flows at once.
    instance.loginFlow = loginFlowProvider.get();
    instance.loginNewFlow = loginNewFlowProvider.get();
    // Last assignment; once the method returns without an exception, each of the 33 providers has
    // been read at least once and its value stored in the activity.
    instance.enableSmartLockAppSetting = enableSmartLockAppSettingProvider.get();
  }
}
