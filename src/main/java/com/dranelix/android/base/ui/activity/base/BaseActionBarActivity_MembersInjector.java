/*
 * Holds one static setter per injected field of BaseActionBarActivity. Each setter takes the
 * activity and a value and writes that value straight into the matching field. The injectors of
 * its subclasses call these setters for the fields they inherit, so those fields cannot be
 * private, because this separate class assigns them directly. Nothing here checks for null,
 * enforces a call order or returns a value. Each setter stands alone, and calling one again
 * replaces the earlier value. Until these setters run, the fields keep their default values, so
 * any code that reads them must run after injection.
 */
package com.dranelix.android.base.ui.activity.base;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.base.core.persistence.AppContextManager;
import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;
import com.dranelix.android.base.modularisation.blocking.BlockingFeatureActions;
import com.dranelix.android.base.ui.flow.country.ChangeCountrySubjectUiFlow;
import com.dranelix.android.base.ui.flow.country.CountryFlow;
import com.dranelix.android.base.ui.flow.state.BagCountStateFlow;
import com.dranelix.android.base.ui.flow.user.ConfigurationFlow;
import com.dranelix.android.base.ui.flow.user.LoginNewFlow;
import com.dranelix.android.base.ui.flow.user.legacy.LoginSubjectFlow;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.cookie.var.Language;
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

import dagger.internal.InjectedFieldSignature;

/**
 * The static field setters the committed members injectors of BaseActionBarActivity's
 * subclasses call for the fields declared here (the form Dagger gives a base class's injector).
 */
public final class BaseActionBarActivity_MembersInjector {

  /**
   * Private and empty, because the class only groups static setters; no code outside it can create
   * an instance.
   */
  private BaseActionBarActivity_MembersInjector() {
  }

  /**
   * The annotation names the field each setter writes, by its fully qualified name. If a field is
   * renamed, both this string and the assignment must change, or the two will disagree.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.appTracker")
  public static void injectAppTracker(BaseActionBarActivity instance, TrackerFacade appTracker) {
    // Stores the reference as given, without a null check or a copy; a second call replaces the
    // tracker the activity already holds.
    instance.appTracker = appTracker;
  }

  /**
   * The context manager is written independently of the tracker above; the order of these calls
   * does not matter to this class.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.appContextManager")
  public static void injectAppContextManager(BaseActionBarActivity instance, AppContextManager appContextManager) {
    // A null passed here is stored as is; nothing in this setter rejects it.
    instance.appContextManager = appContextManager;
  }

  /**
   * The item sync manager reaches the activity only through this one assignment.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.itemSyncManager")
  public static void injectItemSyncManager(BaseActionBarActivity instance, ItemSyncManager itemSyncManager) {
    instance.itemSyncManager = itemSyncManager;
  }

  /**
   * The refresh-event setting and the skip-clear-events-cache setting below are set by separate
   * calls, and nothing here links them, so each must be injected on its own.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.refreshEventSetting")
  public static void injectRefreshEventSetting(BaseActionBarActivity instance, RefreshEventSetting refreshEventSetting) {
    instance.refreshEventSetting = refreshEventSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.skipClearEventsCacheSetting")
  public static void injectSkipClearEventsCacheSetting(BaseActionBarActivity instance, SkipClearEventsCacheSetting skipClearEventsCacheSetting) {
    instance.skipClearEventsCacheSetting = skipClearEventsCacheSetting;
  }

  /**
   * The old and the new language settings go into two separate fields, and this class does not
   * choose between them, so after injection the activity holds both.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.languageOldAppSetting")
  public static void injectLanguageOldAppSetting(BaseActionBarActivity instance, LanguageOldAppSetting languageOldAppSetting) {
    instance.languageOldAppSetting = languageOldAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.languageNewAppSetting")
  public static void injectLanguageNewAppSetting(BaseActionBarActivity instance, LanguageNewAppSetting languageNewAppSetting) {
    instance.languageNewAppSetting = languageNewAppSetting;
  }

  /**
   * The language management setting is a third, independent language-related field, written next
   * to the old and the new ones.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.languageManagementSetting")
  public static void injectLanguageManagementSetting(BaseActionBarActivity instance, LanguageManagementSetting languageManagementSetting) {
    instance.languageManagementSetting = languageManagementSetting;
  }

  /**
   * Takes the Language type from the API client's session cookie package, not an app setting; it
   * is stored separately from the three language settings above.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.language")
  public static void injectLanguage(BaseActionBarActivity instance, Language language) {
    instance.language = language;
  }

  /**
   * Brand also comes from the API client package and is stored by reference, like every other
   * object field here.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.brand")
  public static void injectBrand(BaseActionBarActivity instance, Brand brand) {
    instance.brand = brand;
  }

  /**
   * The sort-tooltip counter setting and the reset-tooltip counter setting below are distinct
   * types, so the caller cannot pass one in place of the other.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.fabTooltipSortDisplayedNumberSetting")
  public static void injectFabTooltipSortDisplayedNumberSetting(BaseActionBarActivity instance, FabTooltipSortDisplayedNumberSetting fabTooltipSortDisplayedNumberSetting) {
    instance.fabTooltipSortDisplayedNumberSetting = fabTooltipSortDisplayedNumberSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.fabTooltipResetDisplayedNumberSetting")
  public static void injectFabTooltipResetDisplayedNumberSetting(BaseActionBarActivity instance, FabTooltipResetDisplayedNumberSetting fabTooltipResetDisplayedNumberSetting) {
    instance.fabTooltipResetDisplayedNumberSetting = fabTooltipResetDisplayedNumberSetting;
  }

  /**
   * As with language, the legacy country setting and the new one are written to two fields side by
   * side, and neither replaces the other.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.countryOldAppSetting")
  public static void injectCountryOldAppSetting(BaseActionBarActivity instance, CountryOldAppSetting countryOldAppSetting) {
    instance.countryOldAppSetting = countryOldAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.countryNewAppSetting")
  public static void injectCountryNewAppSetting(BaseActionBarActivity instance, CountryNewAppSetting countryNewAppSetting) {
    instance.countryNewAppSetting = countryNewAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.supportAppSetting")
  public static void injectSupportAppSetting(BaseActionBarActivity instance, SupportAppSetting supportAppSetting) {
    instance.supportAppSetting = supportAppSetting;
  }

  /**
   * The service-messages setting and its state setting below are two separate objects in two
   * fields.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.serviceMessagesAppSetting")
  public static void injectServiceMessagesAppSetting(BaseActionBarActivity instance, ServiceMessagesAppSetting serviceMessagesAppSetting) {
    instance.serviceMessagesAppSetting = serviceMessagesAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.serviceMessagesStateAppSetting")
  public static void injectServiceMessagesStateAppSetting(BaseActionBarActivity instance, ServiceMessagesStateAppSetting serviceMessagesStateAppSetting) {
    instance.serviceMessagesStateAppSetting = serviceMessagesStateAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.clearanceEventGatedAppSetting")
  public static void injectClearanceEventGatedAppSetting(BaseActionBarActivity instance, ClearanceEventGatedAppSetting clearanceEventGatedAppSetting) {
    instance.clearanceEventGatedAppSetting = clearanceEventGatedAppSetting;
  }

  /**
   * The migration setting is written like the others; this class has no knowledge of when a
   * migration runs.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.migrationAppSetting")
  public static void injectMigrationAppSetting(BaseActionBarActivity instance, MigrationAppSetting migrationAppSetting) {
    instance.migrationAppSetting = migrationAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.downtimesAppSetting")
  public static void injectDowntimesAppSetting(BaseActionBarActivity instance, DowntimesAppSetting downtimesAppSetting) {
    instance.downtimesAppSetting = downtimesAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.componentsAppSetting")
  public static void injectComponentsAppSetting(BaseActionBarActivity instance, ComponentsAppSetting componentsAppSetting) {
    instance.componentsAppSetting = componentsAppSetting;
  }

  /**
   * The configuration approximate-price setting is separate from the old and new approximate-price
   * settings written further down.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.configurationApproxPriceAppSetting")
  public static void injectConfigurationApproxPriceAppSetting(BaseActionBarActivity instance, ConfigurationApproxPriceAppSetting configurationApproxPriceAppSetting) {
    instance.configurationApproxPriceAppSetting = configurationApproxPriceAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.userRedirectCountryAppSetting")
  public static void injectUserRedirectCountryAppSetting(BaseActionBarActivity instance, UserRedirectCountryAppSetting userRedirectCountryAppSetting) {
    instance.userRedirectCountryAppSetting = userRedirectCountryAppSetting;
  }

  /**
   * The old and new approximate-price settings form another pair that is kept side by side and
   * stored independently.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.approxPriceOldAppSetting")
  public static void injectApproxPriceOldAppSetting(BaseActionBarActivity instance, ApproxPriceOldAppSetting approxPriceOldAppSetting) {
    instance.approxPriceOldAppSetting = approxPriceOldAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.approxPriceNewAppSetting")
  public static void injectApproxPriceNewAppSetting(BaseActionBarActivity instance, ApproxPriceNewAppSetting approxPriceNewAppSetting) {
    instance.approxPriceNewAppSetting = approxPriceNewAppSetting;
  }

  /**
   * The country flow and the configuration flow below are object references that the activity
   * shares with whatever supplied them, since no copy is made.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.countryFlow")
  public static void injectCountryFlow(BaseActionBarActivity instance, CountryFlow countryFlow) {
    instance.countryFlow = countryFlow;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.configurationFlow")
  public static void injectConfigurationFlow(BaseActionBarActivity instance, ConfigurationFlow configurationFlow) {
    instance.configurationFlow = configurationFlow;
  }

  /**
   * The account setting comes from the legacy settings package, like the old country and language
   * settings.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.accountAppSetting")
  public static void injectAccountAppSetting(BaseActionBarActivity instance, AccountAppSetting accountAppSetting) {
    instance.accountAppSetting = accountAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.notificationPreferenceAppSetting")
  public static void injectNotificationPreferenceAppSetting(BaseActionBarActivity instance, NotificationPreferenceAppSetting notificationPreferenceAppSetting) {
    instance.notificationPreferenceAppSetting = notificationPreferenceAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.enableSmartLockAppSetting")
  public static void injectEnableSmartLockAppSetting(BaseActionBarActivity instance, EnableSmartLockAppSetting enableSmartLockAppSetting) {
    instance.enableSmartLockAppSetting = enableSmartLockAppSetting;
  }

  /**
   * The field is named loginFlow but receives a LoginSubjectFlow from the legacy package; the
   * annotation string uses the field name, not the type name.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.loginFlow")
  public static void injectLoginFlow(BaseActionBarActivity instance, LoginSubjectFlow loginFlow) {
    instance.loginFlow = loginFlow;
  }

  /**
   * Stores the factory object, not a LoginNewFlow, so this setter on its own gives the activity no
   * flow instance.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.loginNewFlowFactory")
  public static void injectLoginNewFlowFactory(BaseActionBarActivity instance, LoginNewFlow.Factory loginNewFlowFactory) {
    instance.loginNewFlowFactory = loginNewFlowFactory;
  }

  /**
   * The field name says ChangeCountrySubjectFlow while the type is
   * ChangeCountrySubjectUiFlow.Factory; the annotation follows the field. As above, a factory is
   * stored rather than a built flow.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.changeCountrySubjectFlowFactory")
  public static void injectChangeCountrySubjectFlowFactory(BaseActionBarActivity instance, ChangeCountrySubjectUiFlow.Factory changeCountrySubjectFlowFactory) {
    instance.changeCountrySubjectFlowFactory = changeCountrySubjectFlowFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.bagCountStateFlow")
  public static void injectBagCountStateFlow(BaseActionBarActivity instance, BagCountStateFlow bagCountStateFlow) {
    instance.bagCountStateFlow = bagCountStateFlow;
  }

  /**
   * The field named bagObservables holds a BagNewObservables; the setter parameter and the field
   * share the same name.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.bagObservables")
  public static void injectBagObservables(BaseActionBarActivity instance, BagNewObservables bagObservables) {
    instance.bagObservables = bagObservables;
  }

  /**
   * The configuration last-received setting and the reset setting below are written independently
   * of the configuration flow above.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.configurationLastReceivedAppSetting")
  public static void injectConfigurationLastReceivedAppSetting(BaseActionBarActivity instance, ConfigurationLastReceivedAppSetting configurationLastReceivedAppSetting) {
    instance.configurationLastReceivedAppSetting = configurationLastReceivedAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.resetLanguageCountryAppSetting")
  public static void injectResetLanguageCountryAppSetting(BaseActionBarActivity instance, ResetLanguageCountryAppSetting resetLanguageCountryAppSetting) {
    instance.resetLanguageCountryAppSetting = resetLanguageCountryAppSetting;
  }

  /**
   * The field named intentActions holds BlockingFeatureActions; the name and the type differ, and
   * the annotation uses the name.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.intentActions")
  public static void injectIntentActions(BaseActionBarActivity instance, BlockingFeatureActions intentActions) {
    instance.intentActions = intentActions;
  }

  /**
   * This is the only primitive field: a boolean cannot be null and is copied by value, so later
   * changes on the caller's side never reach the activity.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.isTablet")
  public static void injectIsTablet(BaseActionBarActivity instance, boolean isTablet) {
    instance.isTablet = isTablet;
  }

  /**
   * The last setter follows the same plain-assignment pattern as all the others.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.activity.base.BaseActionBarActivity.preselectMarketingCountriesAppSetting")
  public static void injectPreselectMarketingCountriesAppSetting(BaseActionBarActivity instance, PreselectMarketingCountriesAppSetting preselectMarketingCountriesAppSetting) {
    instance.preselectMarketingCountriesAppSetting = preselectMarketingCountriesAppSetting;
  }
}
