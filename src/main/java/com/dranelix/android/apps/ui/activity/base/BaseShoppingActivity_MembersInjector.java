/*
 * Fills the dependency fields of an already created BaseShoppingActivity through Dagger's
 * MembersInjector contract. The static create method passes thirty-three javax.inject Providers to
 * the constructor, which keeps them as the injector's only state. injectMembers then asks each
 * provider for a value and writes it into the matching field of the activity it is given. Because
 * the providers are held for the injector's whole life, one injector can fill many activities, and
 * every call asks every provider again. The static inject methods each set one field from a
 * provider the caller passes in, without needing an injector instance.
 */
package com.dranelix.android.apps.ui.activity.base;

import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.DowntimeAppSetting;
import com.dranelix.android.apps.core.persistence.settings.EnableSmartLockAppSetting;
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
import com.dranelix.android.apps.core.persistence.settings.UserAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.flow.account.GetAccountDetailsFlow;
import com.dranelix.android.apps.ui.flow.country.CountryFlow;
import com.dranelix.android.apps.ui.flow.state.BagCountStateFlow;
import com.dranelix.android.apps.ui.flow.user.ConfigurationFlow;
import com.dranelix.android.apps.ui.flow.user.LoginNewFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.LoginSubjectFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.ReLoginFlow;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.cookie.var.Language;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no per-activity state, only providers, so a single instance may be reused across
 * activities; whether two activities share an object depends on the scoping of each provider's
 * binding.
 */
public final class BaseShoppingActivity_MembersInjector implements MembersInjector<BaseShoppingActivity> {
  /**
   * Used twice per injectMembers call, once through a BaseActionBarActivity cast and once
   * directly, so its get() runs twice for every activity injected.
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
   * Supplies a boxed Boolean; if the receiving field is a primitive boolean, a null from get()
   * would throw NullPointerException on unboxing during injectMembers.
   */
  private final Provider<Boolean> isTabletProvider;
  /**
   * Only stored and handed on; what the activity does with the handler is decided in the activity,
   * not here.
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
   * Named loginFlowProvider but typed LoginSubjectFlow, and its value goes into the field named
   * loginFlow.
   */
  private final Provider<LoginSubjectFlow> loginFlowProvider;
  private final Provider<LoginNewFlow> loginNewFlowProvider;
  private final Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider;

  /**
   * Parameter order is the contract with create and with whatever component calls it. Because
   * every parameter has a different type argument, swapping two arguments fails to compile instead
   * of silently crossing dependencies.
   */
  public BaseShoppingActivity_MembersInjector(Provider<AppContextManager> appContextManagerProvider, Provider<RefreshEventSetting> refreshEventSettingProvider, Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<LanguageNewAppSetting> languageNewAppSettingProvider, Provider<LanguageManagementSetting> languageManagementSettingProvider, Provider<Language> languageProvider, Provider<Brand> brandProvider, Provider<FabTooltipSortDisplayedNumberSetting> fabTooltipSortDisplayedNumberSettingProvider, Provider<FabTooltipResetDisplayedNumberSetting> fabTooltipResetDisplayedNumberSettingProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<CountryNewAppSetting> countryNewAppSettingProvider, Provider<SupportAppSetting> supportAppSettingProvider, Provider<ServiceMessagesAppSetting> serviceMessagesAppSettingProvider, Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider, Provider<MigrationAppSetting> migrationAppSettingProvider, Provider<DowntimeAppSetting> downtimeAppSettingProvider, Provider<CountryFlow> countryFlowProvider, Provider<ConfigurationFlow> configurationFlowProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider, Provider<Boolean> isTabletProvider, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<GetAccountDetailsFlow> accountDetailsFlowProvider, Provider<UserAppSetting> userAppSettingProvider, Provider<BagCountAppSetting> bagCountAppSettingProvider, Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider, Provider<SessionManager> sessionManagerProvider, Provider<BagCountStateFlow> bagCountStateFlowProvider, Provider<ReLoginFlow> reLoginFlowProvider, Provider<LoginSubjectFlow> loginFlowProvider, Provider<LoginNewFlow> loginNewFlowProvider, Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider) {
    // assert is checked only when assertions are enabled at runtime; with them off, a null
    // provider is stored as is and the failure surfaces later as a NullPointerException at its
    // get() inside injectMembers.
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
    // The last provider stored; the field order set here matches the order in which injectMembers
    // reads them.
    assert enableSmartLockAppSettingProvider != null;
    this.enableSmartLockAppSettingProvider = enableSmartLockAppSettingProvider;
  }

  /**
   * Static factory that forwards every argument unchanged to the constructor in the same order, so
   * the caller never names the constructor itself.
   */
  public static MembersInjector<BaseShoppingActivity> create(Provider<AppContextManager> appContextManagerProvider, Provider<RefreshEventSetting> refreshEventSettingProvider, Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<LanguageNewAppSetting> languageNewAppSettingProvider, Provider<LanguageManagementSetting> languageManagementSettingProvider, Provider<Language> languageProvider, Provider<Brand> brandProvider, Provider<FabTooltipSortDisplayedNumberSetting> fabTooltipSortDisplayedNumberSettingProvider, Provider<FabTooltipResetDisplayedNumberSetting> fabTooltipResetDisplayedNumberSettingProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<CountryNewAppSetting> countryNewAppSettingProvider, Provider<SupportAppSetting> supportAppSettingProvider, Provider<ServiceMessagesAppSetting> serviceMessagesAppSettingProvider, Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider, Provider<MigrationAppSetting> migrationAppSettingProvider, Provider<DowntimeAppSetting> downtimeAppSettingProvider, Provider<CountryFlow> countryFlowProvider, Provider<ConfigurationFlow> configurationFlowProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider, Provider<Boolean> isTabletProvider, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<GetAccountDetailsFlow> accountDetailsFlowProvider, Provider<UserAppSetting> userAppSettingProvider, Provider<BagCountAppSetting> bagCountAppSettingProvider, Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider, Provider<SessionManager> sessionManagerProvider, Provider<BagCountStateFlow> bagCountStateFlowProvider, Provider<ReLoginFlow> reLoginFlowProvider, Provider<LoginSubjectFlow> loginFlowProvider, Provider<LoginNewFlow> loginNewFlowProvider, Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider) {
    // Returns the interface type, so callers depend only on MembersInjector<BaseShoppingActivity>
    // and not on this concrete class.
    return new BaseShoppingActivity_MembersInjector(appContextManagerProvider, refreshEventSettingProvider, skipClearEventsCacheSettingProvider, languageOldAppSettingProvider, languageNewAppSettingProvider, languageManagementSettingProvider, languageProvider, brandProvider, fabTooltipSortDisplayedNumberSettingProvider, fabTooltipResetDisplayedNumberSettingProvider, countryOldAppSettingProvider, countryNewAppSettingProvider, supportAppSettingProvider, serviceMessagesAppSettingProvider, clearanceEventGatedAppSettingProvider, migrationAppSettingProvider, downtimeAppSettingProvider, countryFlowProvider, configurationFlowProvider, accountAppSettingProvider, notificationPreferenceAppSettingProvider, isTabletProvider, uncaughtExceptionHandlerProvider, accountDetailsFlowProvider, userAppSettingProvider, bagCountAppSettingProvider, accountLastSignedAppSettingProvider, sessionManagerProvider, bagCountStateFlowProvider, reLoginFlowProvider, loginFlowProvider, loginNewFlowProvider, enableSmartLockAppSettingProvider);
  }

  /**
   * Calls get() on the providers in a fixed order, 34 calls in all, because
   * appContextManagerProvider is read twice. Any object one provider builds lazily is therefore
   * created in this order. If a provider throws, the method stops part-way: fields already written
   * keep their new values and the later fields keep whatever they held before.
   */
  @Override
  public void injectMembers(BaseShoppingActivity instance) {
    // Rejects null before any provider is touched, so a null instance causes no provider side
    // effects and fails with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActionBarActivity) instance).appContextManager = appContextManagerProvider.get();
    // From here on the writes go through the BaseShoppingActivity reference; the first write above
    // goes through a cast to BaseActionBarActivity so that it reaches the field declared on that
    // type.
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
    // Stores whatever the Boolean binding returns at injection time; a later change in the device
    // state is not reflected until the activity is injected again.
    instance.isTablet = isTabletProvider.get();
    instance.uncaughtExceptionHandler = uncaughtExceptionHandlerProvider.get();
    // This field and every field after it also have a static inject method below; the fields
    // before it are set only by this method.
    instance.accountDetailsFlow = accountDetailsFlowProvider.get();
    instance.userAppSetting = userAppSettingProvider.get();
    instance.bagCountAppSetting = bagCountAppSettingProvider.get();
    instance.accountLastSignedAppSetting = accountLastSignedAppSettingProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.bagCountStateFlow = bagCountStateFlowProvider.get();
    instance.reLoginFlow = reLoginFlowProvider.get();
    // appContextManagerProvider.get() runs a second time here, after the write through the cast at
    // the top of the method; an unscoped provider may return a different object for this write
    // than for the first.
    instance.appContextManager = appContextManagerProvider.get();
    instance.loginFlow = loginFlowProvider.get();
    instance.loginNewFlow = loginNewFlowProvider.get();
    // The last write; once it returns, every provider has been read and each field listed above
    // holds a value from its provider.
    instance.enableSmartLockAppSetting = enableSmartLockAppSettingProvider.get();
  }

  /**
   * Sets a single field from the given provider, with no null check on instance; a null instance
   * throws NullPointerException at the field write, after get() has already run.
   */
  public static void injectAccountDetailsFlow(BaseShoppingActivity instance, Provider<GetAccountDetailsFlow> accountDetailsFlowProvider) {
    instance.accountDetailsFlow = accountDetailsFlowProvider.get();
  }

  /**
   * Same pattern as the other single-field helpers: one get() call and one write, so calling it
   * twice replaces the earlier object with whatever the provider returns next.
   */
  public static void injectUserAppSetting(BaseShoppingActivity instance, Provider<UserAppSetting> userAppSettingProvider) {
    instance.userAppSetting = userAppSettingProvider.get();
  }

  /**
   * Reads bagCountAppSettingProvider once and overwrites instance.bagCountAppSetting; it does not
   * touch bagCountStateFlow, which has its own helper.
   */
  public static void injectBagCountAppSetting(BaseShoppingActivity instance, Provider<BagCountAppSetting> bagCountAppSettingProvider) {
    instance.bagCountAppSetting = bagCountAppSettingProvider.get();
  }

  /**
   * Writes only the last-signed account setting; the other account-related fields,
   * accountAppSetting and accountDetailsFlow, are set elsewhere.
   */
  public static void injectAccountLastSignedAppSetting(BaseShoppingActivity instance, Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider) {
    instance.accountLastSignedAppSetting = accountLastSignedAppSettingProvider.get();
  }

  /**
   * Replaces the session manager on an existing activity; any object that already holds the
   * previous manager keeps its own reference.
   */
  public static void injectSessionManager(BaseShoppingActivity instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }

  /**
   * Writes bagCountStateFlow from the given provider; as with the other helpers, the provider
   * passed in can differ from the one the injector was built with.
   */
  public static void injectBagCountStateFlow(BaseShoppingActivity instance, Provider<BagCountStateFlow> bagCountStateFlowProvider) {
    instance.bagCountStateFlow = bagCountStateFlowProvider.get();
  }

  /**
   * Sets reLoginFlow alone; the two other login flows are set by injectLoginFlow and
   * injectLoginNewFlow.
   */
  public static void injectReLoginFlow(BaseShoppingActivity instance, Provider<ReLoginFlow> reLoginFlowProvider) {
    instance.reLoginFlow = reLoginFlowProvider.get();
  }

  /**
   * Writes through the BaseShoppingActivity reference only, unlike injectMembers, which also
   * writes appContextManager through the BaseActionBarActivity cast.
   */
  public static void injectAppContextManager(BaseShoppingActivity instance, Provider<AppContextManager> appContextManagerProvider) {
    instance.appContextManager = appContextManagerProvider.get();
  }

  /**
   * Takes a Provider<LoginSubjectFlow> and stores its value in the field named loginFlow, as
   * injectMembers does.
   */
  public static void injectLoginFlow(BaseShoppingActivity instance, Provider<LoginSubjectFlow> loginFlowProvider) {
    instance.loginFlow = loginFlowProvider.get();
  }

  /**
   * Sets loginNewFlow independently of loginFlow, so the two can be injected from different
   * providers.
   */
  public static void injectLoginNewFlow(BaseShoppingActivity instance, Provider<LoginNewFlow> loginNewFlowProvider) {
    instance.loginNewFlow = loginNewFlowProvider.get();
  }

  /**
   * Sets the last of the eleven fields that have single-field helpers; the order in which these
   * helpers are called is up to the caller.
   */
  public static void injectEnableSmartLockAppSetting(BaseShoppingActivity instance, Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider) {
    instance.enableSmartLockAppSetting = enableSmartLockAppSettingProvider.get();
  }
}
