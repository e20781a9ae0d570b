/*
 * Fills a WebViewNewActivity's injected fields from a fixed set of 41 javax.inject providers, one
 * per field. The static create method and the constructor only store the providers. No value is
 * resolved until injectMembers runs on an existing activity instance. injectMembers calls get()
 * once per provider and hands each result to a setter. The first 40 values go through the static
 * helpers of BaseActionBarActivity_MembersInjector, which set fields the activity inherits. The
 * last value, the session store, is set by this class's own injectSessionStore. The provider set
 * is immutable after construction, so one injector can serve any number of activity instances.
 */
package com.dranelix.android.base.ui.activity;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.base.core.persistence.AppContextManager;
import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;
import com.dranelix.android.base.modularisation.blocking.BlockingFeatureActions;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity_MembersInjector;
import com.dranelix.android.base.ui.flow.country.ChangeCountrySubjectUiFlow;
import com.dranelix.android.base.ui.flow.country.CountryFlow;
import com.dranelix.android.base.ui.flow.state.BagCountStateFlow;
import com.dranelix.android.base.ui.flow.user.ConfigurationFlow;
import com.dranelix.android.base.ui.flow.user.LoginNewFlow;
import com.dranelix.android.base.ui.flow.user.legacy.LoginSubjectFlow;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.cookie.var.Language;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting;
import com.dranelix.persistence.settings.ApproxPriceOldAppSetting;
import com.dranelix.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.persistence.settings.ComponentsAppSetting;
import com.dranelix.persistence.settings.ConfigurationApproxPriceAppSetting;
import com.dranelix.persistence.settings.ConfigurationLastReceivedAppSetting;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.DowntimesAppSetting;
import com.dranelix.persistence.settings.EnableSmartLockAppSetting;
import com.dranelix.persistence.settings.FabTooltipResetDisplayedNumberSetting;
import com.dranelix.persistence.settings.FabTooltipSortDisplayedNumberSetting;
import com.dranelix.persistence.settings.LanguageManagementSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.MigrationAppSetting;
import com.dranelix.persistence.settings.NotificationPreferenceAppSetting;
import com.dranelix.persistence.settings.PreselectMarketingCountriesAppSetting;
import com.dranelix.persistence.settings.RefreshEventSetting;
import com.dranelix.persistence.settings.ResetLanguageCountryAppSetting;
import com.dranelix.persistence.settings.ServiceMessagesAppSetting;
import com.dranelix.persistence.settings.ServiceMessagesStateAppSetting;
import com.dranelix.persistence.settings.SkipClearEventsCacheSetting;
import com.dranelix.persistence.settings.SupportAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for an activity whose instance is built elsewhere
 * and only has its fields filled afterwards. Every field is a final provider, not a resolved
 * value. Holding providers lets each injectMembers call ask for the current binding instead of one
 * captured when the injector was built. Whether get() returns a shared or a fresh object is
 * decided by the provider, not here.
 */
public final class WebViewNewActivity_MembersInjector implements MembersInjector<WebViewNewActivity> {
  /**
   * Provider for the analytics tracker. Like the fields below, it is read only inside
   * injectMembers, exactly once per injected activity.
   */
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<AppContextManager> appContextManagerProvider;

  /**
   * Each of these fields is only read, never reassigned. Its value flows unchanged into the
   * matching BaseActionBarActivity_MembersInjector helper whose name drops the Provider suffix.
   */
  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  private final Provider<RefreshEventSetting> refreshEventSettingProvider;

  private final Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider;

  /**
   * The old and new language settings are both injected side by side. Removing one would remove
   * the matching base-class setter call and leave that inherited field unset.
   */
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<LanguageManagementSetting> languageManagementSettingProvider;

  /**
   * The Language binding is a distinct type from the language settings above. It reaches the
   * activity through injectLanguage, separately from them.
   */
  private final Provider<Language> languageProvider;

  /**
   * The Brand value comes from the core env package rather than from persistence settings.
   * Otherwise it is handled the same as the other providers.
   */
  private final Provider<Brand> brandProvider;

  private final Provider<FabTooltipSortDisplayedNumberSetting> fabTooltipSortDisplayedNumberSettingProvider;

  private final Provider<FabTooltipResetDisplayedNumberSetting> fabTooltipResetDisplayedNumberSettingProvider;

  /**
   * These are old and new country settings, like the language pair. Both are resolved on every
   * injection.
   */
  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<SupportAppSetting> supportAppSettingProvider;

  private final Provider<ServiceMessagesAppSetting> serviceMessagesAppSettingProvider;

  private final Provider<ServiceMessagesStateAppSetting> serviceMessagesStateAppSettingProvider;

  private final Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider;

  private final Provider<MigrationAppSetting> migrationAppSettingProvider;

  private final Provider<DowntimesAppSetting> downtimesAppSettingProvider;

  private final Provider<ComponentsAppSetting> componentsAppSettingProvider;

  /**
   * The approximate price configuration setting is kept apart from the old and new approximate
   * price settings declared just below. Each gets its own base-class setter.
   */
  private final Provider<ConfigurationApproxPriceAppSetting> configurationApproxPriceAppSettingProvider;

  private final Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider;

  private final Provider<ApproxPriceOldAppSetting> approxPriceOldAppSettingProvider;

  private final Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider;

  /**
   * Flow objects such as CountryFlow and ConfigurationFlow are supplied through providers just
   * like the settings. The activity receives whatever instance the binding yields at injection
   * time.
   */
  private final Provider<CountryFlow> countryFlowProvider;

  private final Provider<ConfigurationFlow> configurationFlowProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider;

  private final Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider;

  /**
   * The field named loginFlowProvider holds a LoginSubjectFlow. It feeds injectLoginFlow, so a
   * rename here must keep the pairing with that helper.
   */
  private final Provider<LoginSubjectFlow> loginFlowProvider;

  /**
   * The value injected here is a LoginNewFlow.Factory, not a flow. The activity gets the means to
   * build the flow, not a built instance.
   */
  private final Provider<LoginNewFlow.Factory> loginNewFlowFactoryProvider;

  /**
   * Like the login factory, this supplies ChangeCountrySubjectUiFlow.Factory. The activity creates
   * the flow itself.
   */
  private final Provider<ChangeCountrySubjectUiFlow.Factory> changeCountrySubjectFlowFactoryProvider;

  private final Provider<BagCountStateFlow> bagCountStateFlowProvider;

  private final Provider<BagNewObservables> bagObservablesProvider;

  private final Provider<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider;

  private final Provider<ResetLanguageCountryAppSetting> resetLanguageCountryAppSettingProvider;

  /**
   * The field named intentActionsProvider carries a BlockingFeatureActions. It feeds
   * injectIntentActions in the base helper.
   */
  private final Provider<BlockingFeatureActions> intentActionsProvider;

  /**
   * A boxed Boolean provider. Its value is read once per injectMembers call, so the activity holds
   * whatever the binding returned at that moment.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<PreselectMarketingCountriesAppSetting> preselectMarketingCountriesAppSettingProvider;

  /**
   * The only provider whose target field is declared on WebViewNewActivity itself. All others feed
   * inherited fields through the base helper.
   */
  private final Provider<AppSessionStore> sessionStoreProvider;

  /**
   * Stores the 41 providers in the same order they are declared. No get() is called and nothing is
   * checked for null here, so a bad provider only fails when injectMembers first uses it.
   */
  public WebViewNewActivity_MembersInjector(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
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
      Provider<ServiceMessagesStateAppSetting> serviceMessagesStateAppSettingProvider,
      Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider,
      Provider<MigrationAppSetting> migrationAppSettingProvider,
      Provider<DowntimesAppSetting> downtimesAppSettingProvider,
      Provider<ComponentsAppSetting> componentsAppSettingProvider,
      Provider<ConfigurationApproxPriceAppSetting> configurationApproxPriceAppSettingProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<ApproxPriceOldAppSetting> approxPriceOldAppSettingProvider,
      Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider,
      Provider<CountryFlow> countryFlowProvider,
      Provider<ConfigurationFlow> configurationFlowProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider,
      Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider,
      Provider<LoginSubjectFlow> loginFlowProvider,
      Provider<LoginNewFlow.Factory> loginNewFlowFactoryProvider,
      Provider<ChangeCountrySubjectUiFlow.Factory> changeCountrySubjectFlowFactoryProvider,
      Provider<BagCountStateFlow> bagCountStateFlowProvider,
      Provider<BagNewObservables> bagObservablesProvider,
      Provider<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider,
      Provider<ResetLanguageCountryAppSetting> resetLanguageCountryAppSettingProvider,
      Provider<BlockingFeatureActions> intentActionsProvider,
      Provider<Boolean> isTabletProvider,
      Provider<PreselectMarketingCountriesAppSetting> preselectMarketingCountriesAppSettingProvider,
      Provider<AppSessionStore> sessionStoreProvider) {
    // Pure assignment. Construction has no side effects and cannot fail because a dependency is
    // unavailable.
    this.appTrackerProvider = appTrackerProvider;
    this.appContextManagerProvider = appContextManagerProvider;
    this.itemSyncManagerProvider = itemSyncManagerProvider;
    this.refreshEventSettingProvider = refreshEventSettingProvider;
    this.skipClearEventsCacheSettingProvider = skipClearEventsCacheSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.languageManagementSettingProvider = languageManagementSettingProvider;
    this.languageProvider = languageProvider;
    this.brandProvider = brandProvider;
    this.fabTooltipSortDisplayedNumberSettingProvider = fabTooltipSortDisplayedNumberSettingProvider;
    this.fabTooltipResetDisplayedNumberSettingProvider = fabTooltipResetDisplayedNumberSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.supportAppSettingProvider = supportAppSettingProvider;
    this.serviceMessagesAppSettingProvider = serviceMessagesAppSettingProvider;
    this.serviceMessagesStateAppSettingProvider = serviceMessagesStateAppSettingProvider;
    this.clearanceEventGatedAppSettingProvider = clearanceEventGatedAppSettingProvider;
    this.migrationAppSettingProvider = migrationAppSettingProvider;
    this.downtimesAppSettingProvider = downtimesAppSettingProvider;
    this.componentsAppSettingProvider = componentsAppSettingProvider;
    this.configurationApproxPriceAppSettingProvider = configurationApproxPriceAppSettingProvider;
    this.userRedirectCountryAppSettingProvider = userRedirectCountryAppSettingProvider;
    this.approxPriceOldAppSettingProvider = approxPriceOldAppSettingProvider;
    this.approxPriceNewAppSettingProvider = approxPriceNewAppSettingProvider;
    this.countryFlowProvider = countryFlowProvider;
    this.configurationFlowProvider = configurationFlowProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.notificationPreferenceAppSettingProvider = notificationPreferenceAppSettingProvider;
    this.enableSmartLockAppSettingProvider = enableSmartLockAppSettingProvider;
    this.loginFlowProvider = loginFlowProvider;
    this.loginNewFlowFactoryProvider = loginNewFlowFactoryProvider;
    this.changeCountrySubjectFlowFactoryProvider = changeCountrySubjectFlowFactoryProvider;
    this.bagCountStateFlowProvider = bagCountStateFlowProvider;
    this.bagObservablesProvider = bagObservablesProvider;
    this.configurationLastReceivedAppSettingProvider = configurationLastReceivedAppSettingProvider;
    this.resetLanguageCountryAppSettingProvider = resetLanguageCountryAppSettingProvider;
    this.intentActionsProvider = intentActionsProvider;
    this.isTabletProvider = isTabletProvider;
    this.preselectMarketingCountriesAppSettingProvider = preselectMarketingCountriesAppSettingProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Static factory returning the injector as its MembersInjector interface type. Callers depend
   * only on injectMembers and never on this concrete class.
   */
  public static MembersInjector<WebViewNewActivity> create(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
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
      Provider<ServiceMessagesStateAppSetting> serviceMessagesStateAppSettingProvider,
      Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider,
      Provider<MigrationAppSetting> migrationAppSettingProvider,
      Provider<DowntimesAppSetting> downtimesAppSettingProvider,
      Provider<ComponentsAppSetting> componentsAppSettingProvider,
      Provider<ConfigurationApproxPriceAppSetting> configurationApproxPriceAppSettingProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<ApproxPriceOldAppSetting> approxPriceOldAppSettingProvider,
      Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider,
      Provider<CountryFlow> countryFlowProvider,
      Provider<ConfigurationFlow> configurationFlowProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider,
      Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider,
      Provider<LoginSubjectFlow> loginFlowProvider,
      Provider<LoginNewFlow.Factory> loginNewFlowFactoryProvider,
      Provider<ChangeCountrySubjectUiFlow.Factory> changeCountrySubjectFlowFactoryProvider,
      Provider<BagCountStateFlow> bagCountStateFlowProvider,
      Provider<BagNewObservables> bagObservablesProvider,
      Provider<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider,
      Provider<ResetLanguageCountryAppSetting> resetLanguageCountryAppSettingProvider,
      Provider<BlockingFeatureActions> intentActionsProvider,
      Provider<Boolean> isTabletProvider,
      Provider<PreselectMarketingCountriesAppSetting> preselectMarketingCountriesAppSettingProvider,
      Provider<AppSessionStore> sessionStoreProvider) {
    // Arguments pass positionally in the constructor's exact order. Every provider has a distinct
    // generic type, so swapping two arguments fails to compile instead of silently miswiring a
    // field.
    return new WebViewNewActivity_MembersInjector(appTrackerProvider, appContextManagerProvider, itemSyncManagerProvider, refreshEventSettingProvider, skipClearEventsCacheSettingProvider, languageOldAppSettingProvider, languageNewAppSettingProvider, languageManagementSettingProvider, languageProvider, brandProvider, fabTooltipSortDisplayedNumberSettingProvider, fabTooltipResetDisplayedNumberSettingProvider, countryOldAppSettingProvider, countryNewAppSettingProvider, supportAppSettingProvider, serviceMessagesAppSettingProvider, serviceMessagesStateAppSettingProvider, clearanceEventGatedAppSettingProvider, migrationAppSettingProvider, downtimesAppSettingProvider, componentsAppSettingProvider, configurationApproxPriceAppSettingProvider, userRedirectCountryAppSettingProvider, approxPriceOldAppSettingProvider, approxPriceNewAppSettingProvider, countryFlowProvider, configurationFlowProvider, accountAppSettingProvider, notificationPreferenceAppSettingProvider, enableSmartLockAppSettingProvider, loginFlowProvider, loginNewFlowFactoryProvider, changeCountrySubjectFlowFactoryProvider, bagCountStateFlowProvider, bagObservablesProvider, configurationLastReceivedAppSettingProvider, resetLanguageCountryAppSettingProvider, intentActionsProvider, isTabletProvider, preselectMarketingCountriesAppSettingProvider, sessionStoreProvider);
  }

  /**
   * Fills one activity instance. The instance must already exist, and its injected fields are only
   * usable after this returns.
   */
  @Override
  public void injectMembers(WebViewNewActivity instance) {
    // Inherited fields are set before the activity's own field, following the declaration order of
    // the providers. Each line calls get() once, so with 41 providers a single injection performs
    // 41 get() calls. If any get() or setter throws, the method stops there. For example, a
    // failure at the Brand provider leaves the tracker through Language set and every later field,
    // including sessionStore, unset.
    BaseActionBarActivity_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseActionBarActivity_MembersInjector.injectAppContextManager(instance, appContextManagerProvider.get());
    BaseActionBarActivity_MembersInjector.injectItemSyncManager(instance, itemSyncManagerProvider.get());
    BaseActionBarActivity_MembersInjector.injectRefreshEventSetting(instance, refreshEventSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectSkipClearEventsCacheSetting(instance, skipClearEventsCacheSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectLanguageNewAppSetting(instance, languageNewAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectLanguageManagementSetting(instance, languageManagementSettingProvider.get());
    // The Language value is fetched here, after the three language settings. This order only
    // matters if the providers themselves have side effects that depend on each other.
    BaseActionBarActivity_MembersInjector.injectLanguage(instance, languageProvider.get());
    BaseActionBarActivity_MembersInjector.injectBrand(instance, brandProvider.get());
    BaseActionBarActivity_MembersInjector.injectFabTooltipSortDisplayedNumberSetting(instance, fabTooltipSortDisplayedNumberSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectFabTooltipResetDisplayedNumberSetting(instance, fabTooltipResetDisplayedNumberSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectCountryOldAppSetting(instance, countryOldAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectCountryNewAppSetting(instance, countryNewAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectSupportAppSetting(instance, supportAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectServiceMessagesAppSetting(instance, serviceMessagesAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectServiceMessagesStateAppSetting(instance, serviceMessagesStateAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectClearanceEventGatedAppSetting(instance, clearanceEventGatedAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectMigrationAppSetting(instance, migrationAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectDowntimesAppSetting(instance, downtimesAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectComponentsAppSetting(instance, componentsAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectConfigurationApproxPriceAppSetting(instance, configurationApproxPriceAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectUserRedirectCountryAppSetting(instance, userRedirectCountryAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectApproxPriceOldAppSetting(instance, approxPriceOldAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectApproxPriceNewAppSetting(instance, approxPriceNewAppSettingProvider.get());
    // From here the base helper receives flows and factories as well as settings. They are still
    // plain assignments, so no flow is started by this method.
    BaseActionBarActivity_MembersInjector.injectCountryFlow(instance, countryFlowProvider.get());
    BaseActionBarActivity_MembersInjector.injectConfigurationFlow(instance, configurationFlowProvider.get());
    BaseActionBarActivity_MembersInjector.injectAccountAppSetting(instance, accountAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectNotificationPreferenceAppSetting(instance, notificationPreferenceAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectEnableSmartLockAppSetting(instance, enableSmartLockAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectLoginFlow(instance, loginFlowProvider.get());
    BaseActionBarActivity_MembersInjector.injectLoginNewFlowFactory(instance, loginNewFlowFactoryProvider.get());
    BaseActionBarActivity_MembersInjector.injectChangeCountrySubjectFlowFactory(instance, changeCountrySubjectFlowFactoryProvider.get());
    BaseActionBarActivity_MembersInjector.injectBagCountStateFlow(instance, bagCountStateFlowProvider.get());
    BaseActionBarActivity_MembersInjector.injectBagObservables(instance, bagObservablesProvider.get());
    BaseActionBarActivity_MembersInjector.injectConfigurationLastReceivedAppSetting(instance, configurationLastReceivedAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectResetLanguageCountryAppSetting(instance, resetLanguageCountryAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectIntentActions(instance, intentActionsProvider.get());
    // The Boolean from isTabletProvider is passed on as returned. No default is applied here if
    // the provider yields null.
    BaseActionBarActivity_MembersInjector.injectIsTablet(instance, isTabletProvider.get());
    BaseActionBarActivity_MembersInjector.injectPreselectMarketingCountriesAppSetting(instance, preselectMarketingCountriesAppSettingProvider.get());
    // The activity's own field goes through this class's helper rather than the base one, because
    // BaseActionBarActivity_MembersInjector only knows fields declared on the base class.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  /**
   * Records the fully qualified name of the field this helper writes. It ties the static method to
   * WebViewNewActivity.sessionStore for tooling that reads the annotation. It does not affect
   * runtime behavior.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.WebViewNewActivity.sessionStore")
  public static void injectSessionStore(WebViewNewActivity instance, AppSessionStore sessionStore) {
    // Direct field write with no null check or copy. The field must be visible to this class,
    // which shares the activity's package. Making it private would break this assignment.
    instance.sessionStore = sessionStore;
  }
}
