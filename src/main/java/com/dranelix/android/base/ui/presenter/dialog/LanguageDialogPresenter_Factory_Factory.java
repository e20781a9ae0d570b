/*
 * Lets Dagger build LanguageDialogPresenter.Factory from seven dependencies. They are the
 * connectivity flow, the new language and country settings, the language management setting, a
 * country DAO, the countries repository and the analytics tracker. Each is held as a Provider and
 * resolved only when get() runs, after which newInstance passes them in the same order to the
 * Factory constructor. create and newInstance are static, so wiring code can build the wrapper or
 * the Factory without an existing instance.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.persistence.database.room.dao.CountryDao;
import com.dranelix.persistence.database.room.repository.CountriesRepository;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.LanguageManagementSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageDialogPresenter_Factory_Factory implements Factory<LanguageDialogPresenter.Factory> {
  /**
   * None of these providers is called in the constructor, so building this wrapper does not create
   * any dependency.
   */
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<LanguageManagementSetting> languageManagementSettingProvider;

  private final Provider<CountryDao> countryDaoProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  /**
   * Supplies the TrackerFacade that the Factory receives under the name appTracker.
   */
  private final Provider<TrackerFacade> appTrackerProvider;

  public LanguageDialogPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider,
      Provider<CountryDao> countryDaoProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.languageManagementSettingProvider = languageManagementSettingProvider;
    this.countryDaoProvider = countryDaoProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public LanguageDialogPresenter.Factory get() {
    // Resolves every provider on each call. The argument order must match newInstance's parameter
    // list; CountryNewAppSetting and LanguageNewAppSetting sit next to each other there, but their
    // differing types stop a swap from compiling.
    return newInstance(connectivityStateFlowProvider.get(), languageNewAppSettingProvider.get(), countryNewAppSettingProvider.get(), languageManagementSettingProvider.get(), countryDaoProvider.get(), countriesRepositoryProvider.get(), appTrackerProvider.get());
  }

  public static LanguageDialogPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageManagementSetting> languageManagementSettingProvider,
      Provider<CountryDao> countryDaoProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    // Stores the providers without resolving them, so the dependencies are only created once get()
    // is called.
    return new LanguageDialogPresenter_Factory_Factory(connectivityStateFlowProvider, languageNewAppSettingProvider, countryNewAppSettingProvider, languageManagementSettingProvider, countryDaoProvider, countriesRepositoryProvider, appTrackerProvider);
  }

  /**
   * Takes already-resolved dependencies in the order the Factory constructor declares them and
   * builds the Factory directly.
   */
  public static LanguageDialogPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow, LanguageNewAppSetting languageNewAppSetting,
      CountryNewAppSetting countryNewAppSetting, LanguageManagementSetting languageManagementSetting,
      CountryDao countryDao, CountriesRepository countriesRepository, TrackerFacade appTracker) {
    return new LanguageDialogPresenter.Factory(connectivityStateFlow, languageNewAppSetting, countryNewAppSetting, languageManagementSetting, countryDao, countriesRepository, appTracker);
  }
}
