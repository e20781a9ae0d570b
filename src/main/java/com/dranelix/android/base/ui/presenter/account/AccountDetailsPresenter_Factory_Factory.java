/*
 * Builds AccountDetailsPresenter.Factory objects through Dagger's Factory interface from eight
 * injected providers: connectivity, loading and updating account details, user-detail updates,
 * countries, the country setting, the session store and the tracker. create wraps the providers in
 * a new instance, get resolves each provider and hands the results to newInstance, and newInstance
 * passes them straight to the presenter factory's constructor. The providers sit in final fields
 * that are set once, so an instance always resolves from the same set.
 */
package com.dranelix.android.base.ui.presenter.account;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.flow.account.GetAccountDetailsFlow;
import com.dranelix.android.base.ui.flow.account.UpdateAccountDetailsFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.persistence.database.room.repository.CountriesRepository;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.obrario.wcs.user.updateuserdetails.UpdateUserDetailsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailsPresenter_Factory_Factory
    implements Factory<AccountDetailsPresenter.Factory> {
  /**
   * Each provider is stored unresolved; only get() calls them, so building this object creates
   * none of the dependencies.
   */
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<GetAccountDetailsFlow> getAccountDetailsFlowProvider;

  /**
   * Supplies the factory type for update flows rather than a ready flow, so the presenter factory
   * receives a way to build update flows.
   */
  private final Provider<UpdateAccountDetailsFlow.Factory> updateDetailsFlowFactoryProvider;

  private final Provider<UpdateUserDetailsFactory> updateUserDetailsFactoryProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public AccountDetailsPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<GetAccountDetailsFlow> getAccountDetailsFlowProvider,
      Provider<UpdateAccountDetailsFlow.Factory> updateDetailsFlowFactoryProvider,
      Provider<UpdateUserDetailsFactory> updateUserDetailsFactoryProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.getAccountDetailsFlowProvider = getAccountDetailsFlowProvider;
    this.updateDetailsFlowFactoryProvider = updateDetailsFlowFactoryProvider;
    this.updateUserDetailsFactoryProvider = updateUserDetailsFactoryProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public AccountDetailsPresenter.Factory get() {
    // Calls each provider once per get(), in constructor order. Whether two calls share dependency
    // instances depends on how each provider is scoped, and a provider that throws aborts the
    // whole build.
    return newInstance(
        connectivityStateFlowProvider.get(),
        getAccountDetailsFlowProvider.get(),
        updateDetailsFlowFactoryProvider.get(),
        updateUserDetailsFactoryProvider.get(),
        countriesRepositoryProvider.get(),
        countryNewAppSettingProvider.get(),
        appSessionStoreProvider.get(),
        appTrackerProvider.get());
  }

  /**
   * Same as calling the constructor with the same arguments in the same order.
   */
  public static AccountDetailsPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<GetAccountDetailsFlow> getAccountDetailsFlowProvider,
      Provider<UpdateAccountDetailsFlow.Factory> updateDetailsFlowFactoryProvider,
      Provider<UpdateUserDetailsFactory> updateUserDetailsFactoryProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new AccountDetailsPresenter_Factory_Factory(
        connectivityStateFlowProvider,
        getAccountDetailsFlowProvider,
        updateDetailsFlowFactoryProvider,
        updateUserDetailsFactoryProvider,
        countriesRepositoryProvider,
        countryNewAppSettingProvider,
        appSessionStoreProvider,
        appTrackerProvider);
  }

  /**
   * Builds the presenter factory from already-resolved values and bypasses the providers.
   * Arguments go to the constructor by position, so adding a dependency means changing this call,
   * get() and create together.
   */
  public static AccountDetailsPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow, GetAccountDetailsFlow getAccountDetailsFlow,
      UpdateAccountDetailsFlow.Factory updateDetailsFlowFactory,
      UpdateUserDetailsFactory updateUserDetailsFactory, CountriesRepository countriesRepository,
      CountryNewAppSetting countryNewAppSetting, AppSessionStore appSessionStore,
      TrackerFacade appTracker) {
    return new AccountDetailsPresenter.Factory(connectivityStateFlow, getAccountDetailsFlow, updateDetailsFlowFactory, updateUserDetailsFactory, countriesRepository, countryNewAppSetting, appSessionStore, appTracker);
  }
}
