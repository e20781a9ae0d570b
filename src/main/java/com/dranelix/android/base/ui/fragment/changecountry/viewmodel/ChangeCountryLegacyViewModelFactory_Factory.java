/*
 * Builds ChangeCountryLegacyViewModelFactory objects for Dagger from six Providers held in final
 * fields. create wraps the providers without reading them. get() reads them in constructor order
 * and hands the values to newInstance, which calls the constructor.
 */
package com.dranelix.android.base.ui.fragment.changecountry.viewmodel;

import com.dranelix.android.base.core.database.manager.CountryManager;
import com.dranelix.android.base.ui.fragment.changecountry.domain.CombinedCountriesUseCase;
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.persistence.settings.MigrationAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds nothing but the providers, so it can be reused for any number of get() calls.
 */
public final class ChangeCountryLegacyViewModelFactory_Factory implements Factory<ChangeCountryLegacyViewModelFactory> {
  private final Provider<NetworkLiveData> networkLiveDataProvider;

  private final Provider<MigrationAppSetting> migrationAppSettingProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<CombinedCountriesUseCase> combinedCountriesUseCaseProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  public ChangeCountryLegacyViewModelFactory_Factory(
      Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<MigrationAppSetting> migrationAppSettingProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<CombinedCountriesUseCase> combinedCountriesUseCaseProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.migrationAppSettingProvider = migrationAppSettingProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.combinedCountriesUseCaseProvider = combinedCountriesUseCaseProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
  }

  @Override
  public ChangeCountryLegacyViewModelFactory get() {
    // Every call resolves all six providers again and builds a new object, so any sharing, such as
    // of the network LiveData or the settings, comes from provider scoping and not from this
    // class.
    return newInstance(networkLiveDataProvider.get(), migrationAppSettingProvider.get(), countryManagerProvider.get(), combinedCountriesUseCaseProvider.get(), countryOldAppSettingProvider.get(), analyticsUtilsProvider.get());
  }

  public static ChangeCountryLegacyViewModelFactory_Factory create(
      Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<MigrationAppSetting> migrationAppSettingProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<CombinedCountriesUseCase> combinedCountriesUseCaseProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider) {
    // Creates the wrapper lazily: none of the providers is called here.
    return new ChangeCountryLegacyViewModelFactory_Factory(networkLiveDataProvider, migrationAppSettingProvider, countryManagerProvider, combinedCountriesUseCaseProvider, countryOldAppSettingProvider, analyticsUtilsProvider);
  }

  public static ChangeCountryLegacyViewModelFactory newInstance(
      NetworkLiveData networkLiveData, MigrationAppSetting migrationAppSetting,
      CountryManager countryManager, CombinedCountriesUseCase combinedCountriesUseCase,
      CountryOldAppSetting countryOldAppSetting, AnalyticsUtils analyticsUtils) {
    // Direct construction path for callers that already hold the dependencies; parameter order
    // must match the constructor.
    return new ChangeCountryLegacyViewModelFactory(networkLiveData, migrationAppSetting, countryManager, combinedCountriesUseCase, countryOldAppSetting, analyticsUtils);
  }
}
