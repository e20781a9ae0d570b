/*
 * Builds CombinedCountriesUseCase objects from seven dependencies: a country API client, a country
 * manager, a current-country request factory, a remote configuration factory, a countries
 * repository, a Brand and Schedulers. The providers are stored once at construction. Each get call
 * asks every one of them for a value and passes the results to newInstance, which calls the use
 * case constructor. The static create and newInstance methods let callers build the factory or the
 * use case without an existing factory object.
 */
package com.dranelix.android.base.ui.fragment.changecountry.domain;

import com.dranelix.android.base.core.database.manager.CountryManager;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.core.Schedulers;
import com.dranelix.persistence.database.room.repository.CountriesRepository;
import com.obrario.configuration.request.GetRemoteConfigurationFactory;
import com.obrario.sdk.country.request.getcurrentcountry.GetCurrentCountryRequestFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CombinedCountriesUseCase_Factory implements Factory<CombinedCountriesUseCase> {
  /**
   * Held unresolved, so nothing is fetched from any dependency until get is called.
   */
  private final Provider<CountryApiClient> countryApiClientProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<GetCurrentCountryRequestFactory> currentCountryRequestFactoryProvider;

  private final Provider<GetRemoteConfigurationFactory> getRemoteConfigurationFactoryProvider;

  private final Provider<CountriesRepository> countryRepositoryProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<Schedulers> schedulersProvider;

  public CombinedCountriesUseCase_Factory(
      Provider<CountryApiClient> countryApiClientProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<GetCurrentCountryRequestFactory> currentCountryRequestFactoryProvider,
      Provider<GetRemoteConfigurationFactory> getRemoteConfigurationFactoryProvider,
      Provider<CountriesRepository> countryRepositoryProvider, Provider<Brand> brandProvider,
      Provider<Schedulers> schedulersProvider) {
    this.countryApiClientProvider = countryApiClientProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.currentCountryRequestFactoryProvider = currentCountryRequestFactoryProvider;
    this.getRemoteConfigurationFactoryProvider = getRemoteConfigurationFactoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.brandProvider = brandProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CombinedCountriesUseCase get() {
    // Every get call builds a new CombinedCountriesUseCase; the providers are read left to right
    // in the constructor's parameter order, and if one throws, no use case is made.
    return newInstance(countryApiClientProvider.get(), countryManagerProvider.get(), currentCountryRequestFactoryProvider.get(), getRemoteConfigurationFactoryProvider.get(), countryRepositoryProvider.get(), brandProvider.get(), schedulersProvider.get());
  }

  public static CombinedCountriesUseCase_Factory create(
      Provider<CountryApiClient> countryApiClientProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<GetCurrentCountryRequestFactory> currentCountryRequestFactoryProvider,
      Provider<GetRemoteConfigurationFactory> getRemoteConfigurationFactoryProvider,
      Provider<CountriesRepository> countryRepositoryProvider, Provider<Brand> brandProvider,
      Provider<Schedulers> schedulersProvider) {
    return new CombinedCountriesUseCase_Factory(countryApiClientProvider, countryManagerProvider, currentCountryRequestFactoryProvider, getRemoteConfigurationFactoryProvider, countryRepositoryProvider, brandProvider, schedulersProvider);
  }

  /**
   * Argument order mirrors the use case constructor, and get passes values in the same order;
   * adding a dependency means changing the fields, the constructor, create, get and this method
   * together.
   */
  public static CombinedCountriesUseCase newInstance(CountryApiClient countryApiClient,
      CountryManager countryManager,
      GetCurrentCountryRequestFactory currentCountryRequestFactory,
      GetRemoteConfigurationFactory getRemoteConfigurationFactory,
      CountriesRepository countryRepository, Brand brand, Schedulers schedulers) {
    return new CombinedCountriesUseCase(countryApiClient, countryManager, currentCountryRequestFactory, getRemoteConfigurationFactory, countryRepository, brand, schedulers);
  }
}
