/*
 * Fills the dependency fields of a BaseLandingActivity from a fixed set of javax.inject providers,
 * following Dagger's MembersInjector contract. The providers are handed in once, through create or
 * the constructor, and kept in final fields; nothing is resolved until injectMembers runs. Each
 * injectMembers call asks every provider for a value and writes it straight into the activity's
 * fields, including one field declared on BaseActionBarActivity, so those fields must be reachable
 * from this package. injectLinkObservables is a narrower entry point that sets only the link
 * observables field.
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
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;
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
 * One instance can serve any number of activities because it keeps no per-activity state. Repeated
 * injectMembers calls simply call get() again on the same providers. Whether those calls return
 * shared or fresh objects depends on how each provider is scoped, not on anything in this class.
 */
public final class BaseLandingActivity_MembersInjector implements MembersInjector<BaseLandingActivity> {
  /**
   * Read twice per injection, once for the superclass field and once for this class's own field of
   * the same name. With an unscoped provider the two fields can end up holding different
   * AppContextManager objects.
   */
  private final Provider<AppContextManager> appContextManagerProvider;

  private final Provider<RefreshEventSetting> refreshEventSettingProvider;

  private final Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider;

  /**
   * The old and new language settings and the management setting are all supplied on every
   * injection; this injector never chooses between the old and new variants, and the same holds
   * for the country pair below.
   */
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
   * Supplies a boxed Boolean, so the tablet flag is resolved at each injection rather than fixed
   * when the injector is built.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * The handler is only stored into the activity's uncaughtExceptionHandler field here; nothing in
   * this class installs it on a thread.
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
   * Named after the field it fills, loginFlow, not after its LoginSubjectFlow type;
   * loginNewFlowProvider below feeds the separate loginNewFlow field.
   */
  private final Provider<LoginSubjectFlow> loginFlowProvider;

  private final Provider<LoginNewFlow> loginNewFlowProvider;

  private final Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider;

  /**
   * Last provider in the list, and the only one also reachable through the static
   * injectLinkObservables.
   */
  private final Provider<LinkObservables> linkObservablesProvider;

  /**
   * Stores each provider unchanged, in the same positional order that create passes them. No
   * provider is called here, so building the injector does not by itself construct any dependency.
   */
  public BaseLandingActivity_MembersInjector(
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
      Provider<GetAccountDetailsFlow> accountDetailsFlowProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BagCountStateFlow> bagCountStateFlowProvider,
      Provider<ReLoginFlow> reLoginFlowProvider,
      Provider<LoginSubjectFlow> loginFlowProvider,
      Provider<LoginNewFlow> loginNewFlowProvider,
      Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider,
      Provider<LinkObservables> linkObservablesProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // without complaint, and the failure shows up later as a NullPointerException at its get()
    // call inside injectMembers.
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
    assert linkObservablesProvider != null;
    this.linkObservablesProvider = linkObservablesProvider;
  }

  /**
   * Static entry point that returns the injector through the MembersInjector interface. Every
   * parameter has a distinct Provider type argument, so passing two of them in swapped positions
   * fails to compile instead of wiring the wrong dependency into a field.
   */
  public static MembersInjector<BaseLandingActivity> create(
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
      Provider<GetAccountDetailsFlow> accountDetailsFlowProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BagCountStateFlow> bagCountStateFlowProvider,
      Provider<ReLoginFlow> reLoginFlowProvider,
      Provider<LoginSubjectFlow> loginFlowProvider,
      Provider<LoginNewFlow> loginNewFlowProvider,
      Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider,
      Provider<LinkObservables> linkObservablesProvider) {  
      // Arguments are forwarded in exactly the constructor's parameter order. Adding a dependency
      // means extending the field list, both parameter lists, this call and injectMembers
      // together, or the new field is never filled.
      return new BaseLandingActivity_MembersInjector(appContextManagerProvider, refreshEventSettingProvider, skipClearEventsCacheSettingProvider, languageOldAppSettingProvider, languageNewAppSettingProvider, languageManagementSettingProvider, languageProvider, brandProvider, fabTooltipSortDisplayedNumberSettingProvider, fabTooltipResetDisplayedNumberSettingProvider, countryOldAppSettingProvider, countryNewAppSettingProvider, supportAppSettingProvider, serviceMessagesAppSettingProvider, clearanceEventGatedAppSettingProvider, migrationAppSettingProvider, downtimeAppSettingProvider, countryFlowProvider, configurationFlowProvider, accountAppSettingProvider, notificationPreferenceAppSettingProvider, isTabletProvider, uncaughtExceptionHandlerProvider, accountDetailsFlowProvider, userAppSettingProvider, bagCountAppSettingProvider, accountLastSignedAppSettingProvider, sessionManagerProvider, bagCountStateFlowProvider, reLoginFlowProvider, loginFlowProvider, loginNewFlowProvider, enableSmartLockAppSettingProvider, linkObservablesProvider);
  }

  /**
   * Resolves the stored providers in turn and writes the results into the activity: thirty-five
   * get() calls, because appContextManagerProvider is asked twice and each other provider once.
   * Any exception from a provider propagates straight out, leaving the fields assigned before it
   * set and the ones after it untouched.
   */
  @Override
  public void injectMembers(BaseLandingActivity instance) {
    // The null check comes before any provider is touched, so a call with no target triggers no
    // dependency construction at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass declares its own appContextManager field, hidden by this class's field
    ((BaseActionBarActivity) instance).appContextManager = appContextManagerProvider.get();
    // After the superclass field, assignments follow the field declaration order, except that
    // appContextManager is set later, between reLoginFlow and loginFlow.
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
    instance.isTablet = isTabletProvider.get();
    instance.uncaughtExceptionHandler = uncaughtExceptionHandlerProvider.get();
    instance.accountDetailsFlow = accountDetailsFlowProvider.get();
    instance.userAppSetting = userAppSettingProvider.get();
    instance.bagCountAppSetting = bagCountAppSettingProvider.get();
    instance.accountLastSignedAppSetting = accountLastSignedAppSettingProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.bagCountStateFlow = bagCountStateFlowProvider.get();
    instance.reLoginFlow = reLoginFlowProvider.get();
    // Both this assignment and the superclass one are needed. Field access in Java is resolved by
    // the static type, so code typed as BaseActionBarActivity reads the superclass field, code in
    // BaseLandingActivity reads this one, and writing either never reaches the other.
    instance.appContextManager = appContextManagerProvider.get();
    instance.loginFlow = loginFlowProvider.get();
    instance.loginNewFlow = loginNewFlowProvider.get();
    instance.enableSmartLockAppSetting = enableSmartLockAppSettingProvider.get();
    instance.linkObservables = linkObservablesProvider.get();
  }

  /**
   * Sets only linkObservables, calling its provider once, so a caller can fill that single field
   * without resolving the other thirty-three providers. There is no explicit null check here. Java
   * evaluates the right-hand side before checking the target reference, so a null instance throws
   * a NullPointerException only after the provider's get() has already run.
   */
  public static void injectLinkObservables(BaseLandingActivity instance,
      Provider<LinkObservables> linkObservablesProvider) {
    instance.linkObservables = linkObservablesProvider.get();
  }
}
