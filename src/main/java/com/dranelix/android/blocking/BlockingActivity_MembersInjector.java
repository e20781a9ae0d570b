/*
 * Fills in the dependencies of an existing BlockingActivity by keeping one javax.inject Provider
 * per dependency and asking each for its value only when injectMembers runs. The static create
 * factory passes its 42 providers to the constructor in the same order. injectMembers then calls
 * get on each provider in turn. It passes 40 of the values to the static setters of
 * BaseActionBarActivity_MembersInjector, which fill the fields the activity inherits, and the last
 * two to this class's own setters for fields declared on BlockingActivity. Apart from the stored
 * providers no state is kept between calls, so one injector can be reused for any number of
 * activity instances.
 */
package com.dranelix.android.blocking;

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
import com.dranelix.core.DaggerDependencyRefresher;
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
 * Implements Dagger's MembersInjector contract for BlockingActivity: the activity is created
 * elsewhere, and this object only writes into its injectable fields. All 42 provider fields are
 * final and set once in the constructor, so the set of dependencies cannot change after
 * construction.
 */
public final class BlockingActivity_MembersInjector implements MembersInjector<BlockingActivity> {
  /**
   * Supplies the tracker for the field filled through the base activity's setter on the first line
   * of injectMembers. It has the same type as appTrackerProvider2 but feeds a different field, so
   * the two must not be swapped.
   */
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<AppContextManager> appContextManagerProvider;

  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  private final Provider<RefreshEventSetting> refreshEventSettingProvider;

  private final Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider;

  /**
   * The old and new language settings come from separate providers and are both injected, so the
   * activity receives an object for each of them rather than one or the other.
   */
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<LanguageManagementSetting> languageManagementSettingProvider;

  private final Provider<Language> languageProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<FabTooltipSortDisplayedNumberSetting> fabTooltipSortDisplayedNumberSettingProvider;

  private final Provider<FabTooltipResetDisplayedNumberSetting> fabTooltipResetDisplayedNumberSettingProvider;

  /**
   * As with language, the old and new country settings each have their own provider, and both
   * values are set on every injection.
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

  private final Provider<ConfigurationApproxPriceAppSetting> configurationApproxPriceAppSettingProvider;

  private final Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider;

  /**
   * The old and new approximate-price settings likewise come from a pair of separate providers,
   * and both are injected.
   */
  private final Provider<ApproxPriceOldAppSetting> approxPriceOldAppSettingProvider;

  private final Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider;

  private final Provider<CountryFlow> countryFlowProvider;

  private final Provider<ConfigurationFlow> configurationFlowProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider;

  private final Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider;

  /**
   * Declared as the LoginSubjectFlow type but passed to the base setter named injectLoginFlow. The
   * field name follows that setter, not the type.
   */
  private final Provider<LoginSubjectFlow> loginFlowProvider;

  /**
   * Yields a LoginNewFlow.Factory, not a flow. The activity receives the factory and builds flows
   * from it itself, and this injector never creates one.
   */
  private final Provider<LoginNewFlow.Factory> loginNewFlowFactoryProvider;

  /**
   * Like the login factory above, this provider hands the activity a
   * ChangeCountrySubjectUiFlow.Factory rather than a ready flow.
   */
  private final Provider<ChangeCountrySubjectUiFlow.Factory> changeCountrySubjectFlowFactoryProvider;

  private final Provider<BagCountStateFlow> bagCountStateFlowProvider;

  private final Provider<BagNewObservables> bagObservablesProvider;

  private final Provider<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider;

  private final Provider<ResetLanguageCountryAppSetting> resetLanguageCountryAppSettingProvider;

  /**
   * Holds BlockingFeatureActions values, which injectMembers passes to the base setter
   * injectIntentActions. The field name follows that setter, not the type.
   */
  private final Provider<BlockingFeatureActions> intentActionsProvider;

  /**
   * Its element type is the boxed Boolean, so get returns an object reference and not a primitive.
   * The value is handed on as returned.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<PreselectMarketingCountriesAppSetting> preselectMarketingCountriesAppSettingProvider;

  /**
   * Feeds one of only two fields that belong to BlockingActivity itself, not to its base class. It
   * is written by this class's own injectDaggerDependencyRefresher.
   */
  private final Provider<DaggerDependencyRefresher> daggerDependencyRefresherProvider;

  /**
   * Second TrackerFacade provider, used only for BlockingActivity's own appTracker field on the
   * last line of injectMembers. It is kept apart from appTrackerProvider, so each field gets its
   * value from its own provider.
   */
  private final Provider<TrackerFacade> appTrackerProvider2;

  /**
   * Only stores the providers and calls get on none of them, so building the injector resolves no
   * dependency. Nothing is checked for null here. A null provider is accepted and fails with a
   * NullPointerException only when injectMembers reaches it. Parameters are matched by position,
   * so their order must stay aligned with create and with the field assignments below.
   */
  public BlockingActivity_MembersInjector(Provider<TrackerFacade> appTrackerProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<RefreshEventSetting> refreshEventSettingProvider,
      Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider,
      Provider<Language> languageProvider, Provider<Brand> brandProvider,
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
      Provider<BlockingFeatureActions> intentActionsProvider, Provider<Boolean> isTabletProvider,
      Provider<PreselectMarketingCountriesAppSetting> preselectMarketingCountriesAppSettingProvider,
      Provider<DaggerDependencyRefresher> daggerDependencyRefresherProvider,
      Provider<TrackerFacade> appTrackerProvider2) {
    // Plain one-to-one copies of the constructor arguments into the same-named final fields, in
    // declaration order. Nothing else is derived from them here.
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
    this.daggerDependencyRefresherProvider = daggerDependencyRefresherProvider;
    // The second tracker provider is the last parameter and is stored last. The same position is
    // used in create and in the call on the create line below.
    this.appTrackerProvider2 = appTrackerProvider2;
  }

  /**
   * Static factory with exactly the constructor's parameter list. It adds no logic and exists so
   * callers can obtain the injector through the MembersInjector interface type.
   */
  public static MembersInjector<BlockingActivity> create(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<RefreshEventSetting> refreshEventSettingProvider,
      Provider<SkipClearEventsCacheSetting> skipClearEventsCacheSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider,
      Provider<Language> languageProvider, Provider<Brand> brandProvider,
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
      Provider<BlockingFeatureActions> intentActionsProvider, Provider<Boolean> isTabletProvider,
      Provider<PreselectMarketingCountriesAppSetting> preselectMarketingCountriesAppSettingProvider,
      Provider<DaggerDependencyRefresher> daggerDependencyRefresherProvider,
      Provider<TrackerFacade> appTrackerProvider2) {
    // Forwards all 42 arguments to the constructor by position. Both tracker providers have the
    // same type, so exchanging them here would still compile and would quietly feed each field
    // from the other provider.
    return new BlockingActivity_MembersInjector(appTrackerProvider, appContextManagerProvider, itemSyncManagerProvider, refreshEventSettingProvider, skipClearEventsCacheSettingProvider, languageOldAppSettingProvider, languageNewAppSettingProvider, languageManagementSettingProvider, languageProvider, brandProvider, fabTooltipSortDisplayedNumberSettingProvider, fabTooltipResetDisplayedNumberSettingProvider, countryOldAppSettingProvider, countryNewAppSettingProvider, supportAppSettingProvider, serviceMessagesAppSettingProvider, serviceMessagesStateAppSettingProvider, clearanceEventGatedAppSettingProvider, migrationAppSettingProvider, downtimesAppSettingProvider, componentsAppSettingProvider, configurationApproxPriceAppSettingProvider, userRedirectCountryAppSettingProvider, approxPriceOldAppSettingProvider, approxPriceNewAppSettingProvider, countryFlowProvider, configurationFlowProvider, accountAppSettingProvider, notificationPreferenceAppSettingProvider, enableSmartLockAppSettingProvider, loginFlowProvider, loginNewFlowFactoryProvider, changeCountrySubjectFlowFactoryProvider, bagCountStateFlowProvider, bagObservablesProvider, configurationLastReceivedAppSettingProvider, resetLanguageCountryAppSettingProvider, intentActionsProvider, isTabletProvider, preselectMarketingCountriesAppSettingProvider, daggerDependencyRefresherProvider, appTrackerProvider2);
  }

  /**
   * Each call fetches fresh values: every provider's get runs once per injectMembers call. For
   * example, injecting two activities calls appTrackerProvider.get twice, and whether both
   * activities get the same tracker depends on how that provider was built. The instance is not
   * checked, and a null instance fails at the latest at this class's own setters.
   */
  @Override
  public void injectMembers(BlockingActivity instance) {
    // Inherited fields are filled first, each through a public static setter of the base injector.
    // That keeps the field-writing logic for the base class in one place instead of copying it
    // here.
    BaseActionBarActivity_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseActionBarActivity_MembersInjector.injectAppContextManager(instance, appContextManagerProvider.get());
    BaseActionBarActivity_MembersInjector.injectItemSyncManager(instance, itemSyncManagerProvider.get());
    BaseActionBarActivity_MembersInjector.injectRefreshEventSetting(instance, refreshEventSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectSkipClearEventsCacheSetting(instance, skipClearEventsCacheSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectLanguageNewAppSetting(instance, languageNewAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectLanguageManagementSetting(instance, languageManagementSettingProvider.get());
    // Language and Brand are plain values obtained from their providers at this moment. A later
    // change to what the provider returns does not reach an activity that has already been
    // injected.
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
    BaseActionBarActivity_MembersInjector.injectCountryFlow(instance, countryFlowProvider.get());
    BaseActionBarActivity_MembersInjector.injectConfigurationFlow(instance, configurationFlowProvider.get());
    BaseActionBarActivity_MembersInjector.injectAccountAppSetting(instance, accountAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectNotificationPreferenceAppSetting(instance, notificationPreferenceAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectEnableSmartLockAppSetting(instance, enableSmartLockAppSettingProvider.get());
    // Passes the LoginSubjectFlow obtained from loginFlowProvider, matching the base setter name
    // rather than the type name.
    BaseActionBarActivity_MembersInjector.injectLoginFlow(instance, loginFlowProvider.get());
    BaseActionBarActivity_MembersInjector.injectLoginNewFlowFactory(instance, loginNewFlowFactoryProvider.get());
    BaseActionBarActivity_MembersInjector.injectChangeCountrySubjectFlowFactory(instance, changeCountrySubjectFlowFactoryProvider.get());
    BaseActionBarActivity_MembersInjector.injectBagCountStateFlow(instance, bagCountStateFlowProvider.get());
    BaseActionBarActivity_MembersInjector.injectBagObservables(instance, bagObservablesProvider.get());
    BaseActionBarActivity_MembersInjector.injectConfigurationLastReceivedAppSetting(instance, configurationLastReceivedAppSettingProvider.get());
    BaseActionBarActivity_MembersInjector.injectResetLanguageCountryAppSetting(instance, resetLanguageCountryAppSettingProvider.get());
    // The BlockingFeatureActions value from intentActionsProvider goes to the base field that the
    // setter name calls intentActions.
    BaseActionBarActivity_MembersInjector.injectIntentActions(instance, intentActionsProvider.get());
    // Hands over the Boolean exactly as the provider returned it. Any unboxing happens inside the
    // base setter, which is not part of this class.
    BaseActionBarActivity_MembersInjector.injectIsTablet(instance, isTabletProvider.get());
    BaseActionBarActivity_MembersInjector.injectPreselectMarketingCountriesAppSetting(instance, preselectMarketingCountriesAppSettingProvider.get());
    // BlockingActivity's own fields are set only after all 40 inherited ones. If any earlier get
    // or setter throws, the method stops there and these two fields stay at their previous values.
    injectDaggerDependencyRefresher(instance, daggerDependencyRefresherProvider.get());
    // Writes the activity's own appTracker last, from the second provider. Together with the base
    // setter call at the top, the activity ends up with a tracker reference in each of its two
    // tracker fields, taken from two separate get calls.
    injectAppTracker(instance, appTrackerProvider2.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. The method is public and
   * static, so other injectors or tests can set this single field without building the whole
   * injector or any provider.
   */
  @InjectedFieldSignature("com.dranelix.android.blocking.BlockingActivity.appTracker")
  public static void injectAppTracker(BlockingActivity instance, TrackerFacade appTracker) {
    // A direct field assignment from another class in the same package, which compiles only while
    // BlockingActivity.appTracker is not private. The value is stored as passed, null included.
    instance.appTracker = appTracker;
  }

  /**
   * Marks the daggerDependencyRefresher field of BlockingActivity as the target. Like the tracker
   * setter, it is public and static so it can be called on its own.
   */
  @InjectedFieldSignature("com.dranelix.android.blocking.BlockingActivity.daggerDependencyRefresher")
  public static void injectDaggerDependencyRefresher(BlockingActivity instance,
      DaggerDependencyRefresher daggerDependencyRefresher) {
    // Stores the refresher directly in the activity's field with no null check, so whatever the
    // provider returned, null included, ends up in the field.
    instance.daggerDependencyRefresher = daggerDependencyRefresher;
  }
}
