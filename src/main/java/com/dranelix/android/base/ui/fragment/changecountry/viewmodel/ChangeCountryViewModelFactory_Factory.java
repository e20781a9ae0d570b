/*
 * Supplies ChangeCountryViewModelFactory instances from eight providers. They cover network state,
 * two country use cases, three settings, a tracker and a dependency refresher. The providers are
 * captured once and only resolved when get() is called. Each resolution asks all eight providers
 * again, in parameter order, and passes their results through newInstance to the target
 * constructor. Since Factory extends Provider, this object can in turn serve as the provider of
 * ChangeCountryViewModelFactory wherever one is injected.
 */
package com.dranelix.android.base.ui.fragment.changecountry.viewmodel;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.fragment.changecountry.domain.CombinedCountriesUseCase;
import com.dranelix.android.base.ui.fragment.changecountry.domain.CountriesUseCase;
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.core.DaggerDependencyRefresher;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.MigrationAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCountryViewModelFactory_Factory implements Factory<ChangeCountryViewModelFactory> {
  private final Provider<NetworkLiveData> networkLiveDataProvider;

  private final Provider<CombinedCountriesUseCase> combinedCountriesUseCaseProvider;

  private final Provider<CountriesUseCase> countriesUseCaseProvider;

  private final Provider<MigrationAppSetting> migrationAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  /**
   * Named appTracker rather than after its type TrackerFacade; the same name is used in create and
   * newInstance, so renaming must cover all three.
   */
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<DaggerDependencyRefresher> daggerDependencyRefresherProvider;

  /**
   * Only assigns the providers; a missing or null one fails later, in get(), not here.
   */
  public ChangeCountryViewModelFactory_Factory(Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<CombinedCountriesUseCase> combinedCountriesUseCaseProvider,
      Provider<CountriesUseCase> countriesUseCaseProvider,
      Provider<MigrationAppSetting> migrationAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider,
      Provider<DaggerDependencyRefresher> daggerDependencyRefresherProvider) {
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.combinedCountriesUseCaseProvider = combinedCountriesUseCaseProvider;
    this.countriesUseCaseProvider = countriesUseCaseProvider;
    this.migrationAppSettingProvider = migrationAppSettingProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.daggerDependencyRefresherProvider = daggerDependencyRefresherProvider;
  }

  @Override
  public ChangeCountryViewModelFactory get() {
    // Providers are queried left to right, starting with networkLiveDataProvider and ending with
    // daggerDependencyRefresherProvider. If one throws, the rest are skipped and no instance is
    // returned. Repeated calls build separate factories, though they may share dependencies if
    // those providers return the same object.
    return newInstance(networkLiveDataProvider.get(), combinedCountriesUseCaseProvider.get(), countriesUseCaseProvider.get(), migrationAppSettingProvider.get(), countryNewAppSettingProvider.get(), languageNewAppSettingProvider.get(), appTrackerProvider.get(), daggerDependencyRefresherProvider.get());
  }

  /**
   * Static counterpart of the constructor; the eight providers must be passed in exactly this
   * order.
   */
  public static ChangeCountryViewModelFactory_Factory create(
      Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<CombinedCountriesUseCase> combinedCountriesUseCaseProvider,
      Provider<CountriesUseCase> countriesUseCaseProvider,
      Provider<MigrationAppSetting> migrationAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider,
      Provider<DaggerDependencyRefresher> daggerDependencyRefresherProvider) {
    return new ChangeCountryViewModelFactory_Factory(networkLiveDataProvider, combinedCountriesUseCaseProvider, countriesUseCaseProvider, migrationAppSettingProvider, countryNewAppSettingProvider, languageNewAppSettingProvider, appTrackerProvider, daggerDependencyRefresherProvider);
  }

  /**
   * Constructs the target straight from resolved values, without consulting any provider;
   * parameter order must match the target constructor.
   */
  public static ChangeCountryViewModelFactory newInstance(NetworkLiveData networkLiveData,
      CombinedCountriesUseCase combinedCountriesUseCase, CountriesUseCase countriesUseCase,
      MigrationAppSetting migrationAppSetting, CountryNewAppSetting countryNewAppSetting,
      LanguageNewAppSetting languageNewAppSetting, TrackerFacade appTracker,
      DaggerDependencyRefresher daggerDependencyRefresher) {
    return new ChangeCountryViewModelFactory(networkLiveData, combinedCountriesUseCase, countriesUseCase, migrationAppSetting, countryNewAppSetting, languageNewAppSetting, appTracker, daggerDependencyRefresher);
  }
}
