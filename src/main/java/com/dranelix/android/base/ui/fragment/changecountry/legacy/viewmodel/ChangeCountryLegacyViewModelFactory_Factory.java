/*
 * Supplies ChangeCountryLegacyViewModelFactory instances from five providers that it keeps for its
 * whole lifetime. Each get() resolves every provider once, in parameter order, and passes the
 * results to newInstance, which calls the target constructor. The providers are kept rather than
 * their values, so each call to get() can yield a new factory built from whatever the providers
 * return at that moment.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.viewmodel;

import com.dranelix.android.base.core.database.manager.CountryManager;
import com.dranelix.android.base.ui.fragment.changecountry.domain.CombinedCountriesUseCase;
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.persistence.settings.MigrationAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCountryLegacyViewModelFactory_Factory implements Factory<ChangeCountryLegacyViewModelFactory> {
  private final Provider<NetworkLiveData> networkLiveDataProvider;

  private final Provider<MigrationAppSetting> migrationAppSettingProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<CombinedCountriesUseCase> combinedCountriesUseCaseProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  /**
   * Keeps the providers unresolved; a missing binding or a null provider only shows up when get()
   * is first called.
   */
  public ChangeCountryLegacyViewModelFactory_Factory(
      Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<MigrationAppSetting> migrationAppSettingProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<CombinedCountriesUseCase> combinedCountriesUseCaseProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.migrationAppSettingProvider = migrationAppSettingProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.combinedCountriesUseCaseProvider = combinedCountriesUseCaseProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  @Override
  public ChangeCountryLegacyViewModelFactory get() {
    // Arguments are evaluated left to right, so networkLiveData is resolved first and
    // countryOldAppSetting last; an exception from any provider stops the rest and returns
    // nothing.
    return newInstance(networkLiveDataProvider.get(), migrationAppSettingProvider.get(), countryManagerProvider.get(), combinedCountriesUseCaseProvider.get(), countryOldAppSettingProvider.get());
  }

  /**
   * Static counterpart of the constructor; its parameter order must stay identical to it.
   */
  public static ChangeCountryLegacyViewModelFactory_Factory create(
      Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<MigrationAppSetting> migrationAppSettingProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<CombinedCountriesUseCase> combinedCountriesUseCaseProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    return new ChangeCountryLegacyViewModelFactory_Factory(networkLiveDataProvider, migrationAppSettingProvider, countryManagerProvider, combinedCountriesUseCaseProvider, countryOldAppSettingProvider);
  }

  /**
   * Lets a caller construct the target directly from concrete values, with no providers involved.
   */
  public static ChangeCountryLegacyViewModelFactory newInstance(
      NetworkLiveData networkLiveData, MigrationAppSetting migrationAppSetting,
      CountryManager countryManager, CombinedCountriesUseCase combinedCountriesUseCase,
      CountryOldAppSetting countryOldAppSetting) {
    return new ChangeCountryLegacyViewModelFactory(networkLiveData, migrationAppSetting, countryManager, combinedCountriesUseCase, countryOldAppSetting);
  }
}
