package com.dranelix.android.base.ui.fragment.changecountry.legacy.viewmodel;

import com.dranelix.android.base.core.database.manager.CountryManager;
import com.dranelix.android.base.ui.fragment.changecountry.domain.CombinedCountriesUseCase;
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.persistence.settings.MigrationAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;

import f.a.a;

/**
 * Builds a ChangeCountryLegacyViewModelFactory from five dependencies. They are fetched anew on
 * every get() call, not at construction.
 */
public final class ChangeCountryLegacyViewModelFactory_Factory implements Factory<ChangeCountryLegacyViewModelFactory> {
  private final a<NetworkLiveData> networkLiveDataProvider;

  private final a<MigrationAppSetting> migrationAppSettingProvider;

  private final a<CountryManager> countryManagerProvider;

  private final a<CombinedCountriesUseCase> combinedCountriesUseCaseProvider;

  private final a<CountryOldAppSetting> countryOldAppSettingProvider;

  public ChangeCountryLegacyViewModelFactory_Factory(
      a<NetworkLiveData> networkLiveDataProvider,
      a<MigrationAppSetting> migrationAppSettingProvider,
      a<CountryManager> countryManagerProvider,
      a<CombinedCountriesUseCase> combinedCountriesUseCaseProvider,
      a<CountryOldAppSetting> countryOldAppSettingProvider) {
    // Nothing here checks for null providers. A missing one shows up only as a
    // NullPointerException when get() runs.
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.migrationAppSettingProvider = migrationAppSettingProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.combinedCountriesUseCaseProvider = combinedCountriesUseCaseProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  @Override
  public ChangeCountryLegacyViewModelFactory get() {
    // The providers are queried in this left-to-right order. If one throws, the ones after it are
    // never called and no factory is returned.
    return newInstance(networkLiveDataProvider.get(), migrationAppSettingProvider.get(), countryManagerProvider.get(), combinedCountriesUseCaseProvider.get(), countryOldAppSettingProvider.get());
  }

  public static ChangeCountryLegacyViewModelFactory_Factory create(
      a<NetworkLiveData> networkLiveDataProvider,
      a<MigrationAppSetting> migrationAppSettingProvider,
      a<CountryManager> countryManagerProvider,
      a<CombinedCountriesUseCase> combinedCountriesUseCaseProvider,
      a<CountryOldAppSetting> countryOldAppSettingProvider) {
    return new ChangeCountryLegacyViewModelFactory_Factory(networkLiveDataProvider, migrationAppSettingProvider, countryManagerProvider, combinedCountriesUseCaseProvider, countryOldAppSettingProvider);
  }

  /**
   * All five parameter types differ, so a misordered call fails to compile. The order still has to
   * match the constructor's.
   */
  public static ChangeCountryLegacyViewModelFactory newInstance(
      NetworkLiveData networkLiveData, MigrationAppSetting migrationAppSetting,
      CountryManager countryManager, CombinedCountriesUseCase combinedCountriesUseCase,
      CountryOldAppSetting countryOldAppSetting) {
    return new ChangeCountryLegacyViewModelFactory(networkLiveData, migrationAppSetting, countryManager, combinedCountriesUseCase, countryOldAppSetting);
  }
}
