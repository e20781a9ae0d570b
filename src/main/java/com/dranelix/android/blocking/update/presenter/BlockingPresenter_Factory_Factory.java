/*
 * Supplies Dagger with BlockingPresenter.Factory objects built from 26 dependencies, each held as
 * its own Provider. Construction via create or the constructor only stores the providers and
 * resolves nothing. Each get() asks every provider for a value, in a fixed order, and hands them
 * to newInstance, which calls the BlockingPresenter.Factory constructor. Three dependencies
 * (CountryFlow, CountryOnBoardingFlow and the ChangeCountrySubjectUiFlow.Factory) are passed as
 * Lazy wrappers instead, so they are resolved only when the presenter factory first asks for them.
 * Apart from the final provider fields, the class keeps no state between calls.
 */
package com.dranelix.android.blocking.update.presenter;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.core.database.DatabaseHelper;
import com.dranelix.android.base.core.database.manager.CountryManager;
import com.dranelix.android.base.core.persistence.AppContextManager;
import com.dranelix.android.base.ui.domain.GetLegacyCountriesRepository;
import com.dranelix.android.base.ui.flow.country.ChangeCountrySubjectUiFlow;
import com.dranelix.android.base.ui.flow.country.CountryFlow;
import com.dranelix.android.base.ui.flow.country.CountryOnBoardingFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.user.ConfigurationFlow;
import com.dranelix.persistence.database.room.repository.CountriesRepository;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.persistence.settings.ComponentsAppSetting;
import com.dranelix.persistence.settings.ConfigurationApproxPriceAppSetting;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.DowntimesAppSetting;
import com.dranelix.persistence.settings.LanguageManagementSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.MigrationAppSetting;
import com.dranelix.persistence.settings.OnBoardingNotificationsAppSetting;
import com.dranelix.persistence.settings.ServiceMessagesAppSetting;
import com.dranelix.persistence.settings.SupportAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so the object graph calls get() whenever a
 * BlockingPresenter.Factory is requested. Whether repeated requests share one instance is decided
 * by how this factory is scoped where it is bound, not by anything in this class.
 */
public final class BlockingPresenter_Factory_Factory implements Factory<BlockingPresenter.Factory> {
  /**
   * Each provider field is assigned once in the constructor and only read in get(), so one
   * instance of this class can serve any number of get() calls.
   */
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<LanguageManagementSetting> languageManagementSettingProvider;

  private final Provider<SupportAppSetting> supportAppSettingProvider;

  private final Provider<ServiceMessagesAppSetting> serviceMessagesAppSettingProvider;

  private final Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider;

  private final Provider<MigrationAppSetting> migrationAppSettingProvider;

  private final Provider<DowntimesAppSetting> downtimesAppSettingProvider;

  private final Provider<ComponentsAppSetting> componentsAppSettingProvider;

  private final Provider<ConfigurationApproxPriceAppSetting> configurationApproxPriceAppSettingProvider;

  private final Provider<ConfigurationFlow> configurationFlowProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<OnBoardingNotificationsAppSetting> onBoardingNotificationsAppSettingProvider;

  private final Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<CountryFlow> countryFlowProvider;

  private final Provider<CountryOnBoardingFlow> countryOnBoardingFlowProvider;

  /**
   * This provider yields a factory object, not a flow, and it is one of the three providers that
   * get() wraps in Lazy rather than calling directly.
   */
  private final Provider<ChangeCountrySubjectUiFlow.Factory> changeCountrySubjectFlowFactoryProvider;

  private final Provider<AppContextManager> appContextManagerProvider;

  private final Provider<GetLegacyCountriesRepository> legacyCountriesRepositoryProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  /**
   * Only stores the providers and calls none of them, so building this object creates no
   * dependency instances. The parameter order is the same as in create and newInstance. Because
   * all 26 types differ, a reordered argument fails to compile instead of wiring the wrong object.
   */
  public BlockingPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider,
      Provider<SupportAppSetting> supportAppSettingProvider,
      Provider<ServiceMessagesAppSetting> serviceMessagesAppSettingProvider,
      Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider,
      Provider<MigrationAppSetting> migrationAppSettingProvider,
      Provider<DowntimesAppSetting> downtimesAppSettingProvider,
      Provider<ComponentsAppSetting> componentsAppSettingProvider,
      Provider<ConfigurationApproxPriceAppSetting> configurationApproxPriceAppSettingProvider,
      Provider<ConfigurationFlow> configurationFlowProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<OnBoardingNotificationsAppSetting> onBoardingNotificationsAppSettingProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<CountryFlow> countryFlowProvider,
      Provider<CountryOnBoardingFlow> countryOnBoardingFlowProvider,
      Provider<ChangeCountrySubjectUiFlow.Factory> changeCountrySubjectFlowFactoryProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<GetLegacyCountriesRepository> legacyCountriesRepositoryProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.languageManagementSettingProvider = languageManagementSettingProvider;
    this.supportAppSettingProvider = supportAppSettingProvider;
    this.serviceMessagesAppSettingProvider = serviceMessagesAppSettingProvider;
    this.clearanceEventGatedAppSettingProvider = clearanceEventGatedAppSettingProvider;
    this.migrationAppSettingProvider = migrationAppSettingProvider;
    this.downtimesAppSettingProvider = downtimesAppSettingProvider;
    this.componentsAppSettingProvider = componentsAppSettingProvider;
    this.configurationApproxPriceAppSettingProvider = configurationApproxPriceAppSettingProvider;
    this.configurationFlowProvider = configurationFlowProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.onBoardingNotificationsAppSettingProvider = onBoardingNotificationsAppSettingProvider;
    this.userRedirectCountryAppSettingProvider = userRedirectCountryAppSettingProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.countryFlowProvider = countryFlowProvider;
    this.countryOnBoardingFlowProvider = countryOnBoardingFlowProvider;
    this.changeCountrySubjectFlowFactoryProvider = changeCountrySubjectFlowFactoryProvider;
    this.appContextManagerProvider = appContextManagerProvider;
    this.legacyCountriesRepositoryProvider = legacyCountriesRepositoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Each call produces a new BlockingPresenter.Factory. Whether the values passed in are fresh or
   * shared depends on the scope behind each provider.
   */
  @Override
  public BlockingPresenter.Factory get() {
    // The 23 plain providers are called eagerly here, so any failure in building one of them
    // surfaces at this call. DoubleCheck.lazy wraps the other three providers instead: the first
    // Lazy.get() calls the provider once and caches the result under double-checked locking, and
    // later calls return that same instance. For example, if the presenter factory never touches
    // the country onboarding flow, that provider is never invoked at all. Argument positions 21,
    // 22 and 23 are the lazy ones and must line up with the Lazy parameters of newInstance.
    return newInstance(connectivityStateFlowProvider.get(), countryOldAppSettingProvider.get(), countryNewAppSettingProvider.get(), languageOldAppSettingProvider.get(), languageNewAppSettingProvider.get(), languageManagementSettingProvider.get(), supportAppSettingProvider.get(), serviceMessagesAppSettingProvider.get(), clearanceEventGatedAppSettingProvider.get(), migrationAppSettingProvider.get(), downtimesAppSettingProvider.get(), componentsAppSettingProvider.get(), configurationApproxPriceAppSettingProvider.get(), configurationFlowProvider.get(), countryManagerProvider.get(), countriesRepositoryProvider.get(), appSessionStoreProvider.get(), onBoardingNotificationsAppSettingProvider.get(), userRedirectCountryAppSettingProvider.get(), databaseHelperProvider.get(), DoubleCheck.lazy(countryFlowProvider), DoubleCheck.lazy(countryOnBoardingFlowProvider), DoubleCheck.lazy(changeCountrySubjectFlowFactoryProvider), appContextManagerProvider.get(), legacyCountriesRepositoryProvider.get(), appTrackerProvider.get());
  }

  /**
   * Static entry point that Dagger's component code uses to obtain this factory. It does nothing
   * beyond forwarding the 26 providers to the constructor, in the same order.
   */
  public static BlockingPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider,
      Provider<SupportAppSetting> supportAppSettingProvider,
      Provider<ServiceMessagesAppSetting> serviceMessagesAppSettingProvider,
      Provider<ClearanceEventGatedAppSetting> clearanceEventGatedAppSettingProvider,
      Provider<MigrationAppSetting> migrationAppSettingProvider,
      Provider<DowntimesAppSetting> downtimesAppSettingProvider,
      Provider<ComponentsAppSetting> componentsAppSettingProvider,
      Provider<ConfigurationApproxPriceAppSetting> configurationApproxPriceAppSettingProvider,
      Provider<ConfigurationFlow> configurationFlowProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<OnBoardingNotificationsAppSetting> onBoardingNotificationsAppSettingProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<CountryFlow> countryFlowProvider,
      Provider<CountryOnBoardingFlow> countryOnBoardingFlowProvider,
      Provider<ChangeCountrySubjectUiFlow.Factory> changeCountrySubjectFlowFactoryProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<GetLegacyCountriesRepository> legacyCountriesRepositoryProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new BlockingPresenter_Factory_Factory(connectivityStateFlowProvider, countryOldAppSettingProvider, countryNewAppSettingProvider, languageOldAppSettingProvider, languageNewAppSettingProvider, languageManagementSettingProvider, supportAppSettingProvider, serviceMessagesAppSettingProvider, clearanceEventGatedAppSettingProvider, migrationAppSettingProvider, downtimesAppSettingProvider, componentsAppSettingProvider, configurationApproxPriceAppSettingProvider, configurationFlowProvider, countryManagerProvider, countriesRepositoryProvider, appSessionStoreProvider, onBoardingNotificationsAppSettingProvider, userRedirectCountryAppSettingProvider, databaseHelperProvider, countryFlowProvider, countryOnBoardingFlowProvider, changeCountrySubjectFlowFactoryProvider, appContextManagerProvider, legacyCountriesRepositoryProvider, appTrackerProvider);
  }

  /**
   * Builds a BlockingPresenter.Factory from values already in hand, bypassing the providers. The
   * caller is responsible for wrapping the country flow, country onboarding flow and
   * change-country factory in Lazy. Passing an already-resolved value wrapped in Lazy also works,
   * but then the deferral that get() provides is lost.
   */
  public static BlockingPresenter.Factory newInstance(ConnectivityStateFlow connectivityStateFlow,
      CountryOldAppSetting countryOldAppSetting, CountryNewAppSetting countryNewAppSetting,
      LanguageOldAppSetting languageOldAppSetting, LanguageNewAppSetting languageNewAppSetting,
      LanguageManagementSetting languageManagementSetting, SupportAppSetting supportAppSetting,
      ServiceMessagesAppSetting serviceMessagesAppSetting,
      ClearanceEventGatedAppSetting clearanceEventGatedAppSetting,
      MigrationAppSetting migrationAppSetting, DowntimesAppSetting downtimesAppSetting,
      ComponentsAppSetting componentsAppSetting,
      ConfigurationApproxPriceAppSetting configurationApproxPriceAppSetting,
      ConfigurationFlow configurationFlow, CountryManager countryManager,
      CountriesRepository countriesRepository, AppSessionStore appSessionStore,
      OnBoardingNotificationsAppSetting onBoardingNotificationsAppSetting,
      UserRedirectCountryAppSetting userRedirectCountryAppSetting, DatabaseHelper databaseHelper,
      Lazy<CountryFlow> countryFlow, Lazy<CountryOnBoardingFlow> countryOnBoardingFlow,
      Lazy<ChangeCountrySubjectUiFlow.Factory> changeCountrySubjectFlowFactory,
      AppContextManager appContextManager,
      GetLegacyCountriesRepository legacyCountriesRepository, TrackerFacade appTracker) {
    // Forwards every argument unchanged and in declaration order, so this method adds no logic of
    // its own to the construction.
    return new BlockingPresenter.Factory(connectivityStateFlow, countryOldAppSetting, countryNewAppSetting, languageOldAppSetting, languageNewAppSetting, languageManagementSetting, supportAppSetting, serviceMessagesAppSetting, clearanceEventGatedAppSetting, migrationAppSetting, downtimesAppSetting, componentsAppSetting, configurationApproxPriceAppSetting, configurationFlow, countryManager, countriesRepository, appSessionStore, onBoardingNotificationsAppSetting, userRedirectCountryAppSetting, databaseHelper, countryFlow, countryOnBoardingFlow, changeCountrySubjectFlowFactory, appContextManager, legacyCountriesRepository, appTracker);
  }
}
