/*
 * Fills the seven dependency fields of an already-built CombinedCountriesLiveData through Dagger's
 * MembersInjector contract. The constructor or create keeps one provider per field. Each
 * injectMembers call asks each provider once, in a fixed order, and passes the result to a static
 * setter that writes the matching field directly. The setters can also be called one at a time to
 * set a single field and leave the rest as they are.
 */
package com.dranelix.android.base.ui.livedata.countries;

import com.dranelix.android.base.core.database.manager.CountryManager;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.persistence.database.room.repository.CountriesRepository;
import com.dranelix.persistence.settings.MigrationAppSetting;
import com.obrario.configuration.request.GetRemoteConfigurationFactory;
import com.obrario.sdk.country.request.getcurrentcountry.GetCurrentCountryRequestFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CombinedCountriesLiveData_MembersInjector implements MembersInjector<CombinedCountriesLiveData> {
  /**
   * Fields hold providers rather than values, so each injectMembers call does a new get(); whether
   * that gives a fresh or a shared object is up to the provider's binding.
   */
  private final Provider<CountryApiClient> countryApiClientProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<MigrationAppSetting> migrationAppSettingProvider;

  private final Provider<GetCurrentCountryRequestFactory> currentCountryRequestFactoryProvider;

  private final Provider<GetRemoteConfigurationFactory> getRemoteConfigurationFactoryProvider;

  private final Provider<CountriesRepository> countryRepositoryProvider;

  private final Provider<Brand> brandProvider;

  /**
   * Providers are kept without null checks; a null one fails with NullPointerException only when
   * injectMembers reaches its get().
   */
  public CombinedCountriesLiveData_MembersInjector(
      Provider<CountryApiClient> countryApiClientProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<MigrationAppSetting> migrationAppSettingProvider,
      Provider<GetCurrentCountryRequestFactory> currentCountryRequestFactoryProvider,
      Provider<GetRemoteConfigurationFactory> getRemoteConfigurationFactoryProvider,
      Provider<CountriesRepository> countryRepositoryProvider, Provider<Brand> brandProvider) {
    this.countryApiClientProvider = countryApiClientProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.migrationAppSettingProvider = migrationAppSettingProvider;
    this.currentCountryRequestFactoryProvider = currentCountryRequestFactoryProvider;
    this.getRemoteConfigurationFactoryProvider = getRemoteConfigurationFactoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.brandProvider = brandProvider;
  }

  /**
   * Static factory with the same effect as the constructor; each call makes a separate injector.
   */
  public static MembersInjector<CombinedCountriesLiveData> create(
      Provider<CountryApiClient> countryApiClientProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<MigrationAppSetting> migrationAppSettingProvider,
      Provider<GetCurrentCountryRequestFactory> currentCountryRequestFactoryProvider,
      Provider<GetRemoteConfigurationFactory> getRemoteConfigurationFactoryProvider,
      Provider<CountriesRepository> countryRepositoryProvider, Provider<Brand> brandProvider) {
    return new CombinedCountriesLiveData_MembersInjector(countryApiClientProvider, countryManagerProvider, migrationAppSettingProvider, currentCountryRequestFactoryProvider, getRemoteConfigurationFactoryProvider, countryRepositoryProvider, brandProvider);
  }

  @Override
  public void injectMembers(CombinedCountriesLiveData instance) {
    // Evaluation order matters when a provider throws: with this sequence, an exception from the
    // provider for countryRepository leaves the first five fields set and countryRepository and
    // brand unset. A null instance fails at this first assignment, after countryApiClientProvider
    // has been asked.
    injectCountryApiClient(instance, countryApiClientProvider.get());
    injectCountryManager(instance, countryManagerProvider.get());
    injectMigrationAppSetting(instance, migrationAppSettingProvider.get());
    injectCurrentCountryRequestFactory(instance, currentCountryRequestFactoryProvider.get());
    injectGetRemoteConfigurationFactory(instance, getRemoteConfigurationFactoryProvider.get());
    injectCountryRepository(instance, countryRepositoryProvider.get());
    // Last in the sequence, so brand is set only if the six providers before it all returned
    // normally.
    injectBrand(instance, brandProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.countries.CombinedCountriesLiveData.countryApiClient")
  public static void injectCountryApiClient(CombinedCountriesLiveData instance,
      CountryApiClient countryApiClient) {
    // Writes the field directly, so it must be non-private and reachable from this package; the
    // @InjectedFieldSignature string names it and must change with any rename.
    instance.countryApiClient = countryApiClient;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.countries.CombinedCountriesLiveData.countryManager")
  public static void injectCountryManager(CombinedCountriesLiveData instance,
      CountryManager countryManager) {
    instance.countryManager = countryManager;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.countries.CombinedCountriesLiveData.migrationAppSetting")
  public static void injectMigrationAppSetting(CombinedCountriesLiveData instance,
      MigrationAppSetting migrationAppSetting) {
    // No null check: a null from the provider is stored as is.
    instance.migrationAppSetting = migrationAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.countries.CombinedCountriesLiveData.currentCountryRequestFactory")
  public static void injectCurrentCountryRequestFactory(CombinedCountriesLiveData instance,
      GetCurrentCountryRequestFactory currentCountryRequestFactory) {
    instance.currentCountryRequestFactory = currentCountryRequestFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.countries.CombinedCountriesLiveData.getRemoteConfigurationFactory")
  public static void injectGetRemoteConfigurationFactory(CombinedCountriesLiveData instance,
      GetRemoteConfigurationFactory getRemoteConfigurationFactory) {
    // Overwrites any earlier value, so injecting the same instance twice replaces the reference.
    instance.getRemoteConfigurationFactory = getRemoteConfigurationFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.countries.CombinedCountriesLiveData.countryRepository")
  public static void injectCountryRepository(CombinedCountriesLiveData instance,
      CountriesRepository countryRepository) {
    // Stores the given repository reference itself, without copying it.
    instance.countryRepository = countryRepository;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.countries.CombinedCountriesLiveData.brand")
  public static void injectBrand(CombinedCountriesLiveData instance, Brand brand) {
    // Sets only brand; the other six fields keep whatever values they held before.
    instance.brand = brand;
  }
}
