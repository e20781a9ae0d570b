/*
 * Builds CountryObservables for dependency injection from two dependencies: a current-country
 * request factory and a countries repository. get() resolves both providers on each call and
 * passes them to the constructor through newInstance. No field injection follows.
 */
package com.dranelix.android.base.core.rx.observable.api;

import com.dranelix.persistence.database.room.repository.CountriesRepository;
import com.obrario.sdk.country.request.getcurrentcountry.GetCurrentCountryRequestFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryObservables_Factory implements Factory<CountryObservables> {
  private final Provider<GetCurrentCountryRequestFactory> currentCountryRequestFactoryProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  /**
   * Storing the providers does not touch the repository or request factory; they are resolved only
   * in get().
   */
  public CountryObservables_Factory(
      Provider<GetCurrentCountryRequestFactory> currentCountryRequestFactoryProvider,
      Provider<CountriesRepository> countriesRepositoryProvider) {
    this.currentCountryRequestFactoryProvider = currentCountryRequestFactoryProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
  }

  @Override
  public CountryObservables get() {
    // Each call asks both providers again, so sharing of the repository between instances depends
    // on its provider.
    return newInstance(currentCountryRequestFactoryProvider.get(), countriesRepositoryProvider.get());
  }

  public static CountryObservables_Factory create(
      Provider<GetCurrentCountryRequestFactory> currentCountryRequestFactoryProvider,
      Provider<CountriesRepository> countriesRepositoryProvider) {
    return new CountryObservables_Factory(currentCountryRequestFactoryProvider, countriesRepositoryProvider);
  }

  /**
   * Builds the instance from already resolved values, with the request factory first and the
   * repository second.
   */
  public static CountryObservables newInstance(
      GetCurrentCountryRequestFactory currentCountryRequestFactory,
      CountriesRepository countriesRepository) {
    return new CountryObservables(currentCountryRequestFactory, countriesRepository);
  }
}
