/*
 * Supplies GetCurrenciesRepository to Dagger by pairing a CountryApiClient provider with a
 * Schedulers provider. get() resolves both and passes them to newInstance, which calls the
 * repository's constructor.
 */
package com.dranelix.android.base.ui.approxprice.domain;

import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.core.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrenciesRepository_Factory implements Factory<GetCurrenciesRepository> {
  private final Provider<CountryApiClient> countryApiClientProvider;

  private final Provider<Schedulers> schedulersProvider;

  public GetCurrenciesRepository_Factory(Provider<CountryApiClient> countryApiClientProvider,
      Provider<Schedulers> schedulersProvider) {
    this.countryApiClientProvider = countryApiClientProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static GetCurrenciesRepository_Factory create(
      Provider<CountryApiClient> countryApiClientProvider, Provider<Schedulers> schedulersProvider) {
    return new GetCurrenciesRepository_Factory(countryApiClientProvider, schedulersProvider);
  }

  /**
   * Builds directly from values already resolved. The argument order must match the
   * GetCurrenciesRepository constructor.
   */
  public static GetCurrenciesRepository newInstance(CountryApiClient countryApiClient,
      Schedulers schedulers) {
    return new GetCurrenciesRepository(countryApiClient, schedulers);
  }

  @Override
  public GetCurrenciesRepository get() {
    // The client is resolved before the schedulers, and every call yields a new repository object.
    return newInstance(countryApiClientProvider.get(), schedulersProvider.get());
  }
}
