/*
 * Supplies GetLegacyCountriesRepository objects through Dagger's Factory interface, holding one
 * javax.inject Provider each for the country API client, the legacy countries DAO, the Brand and
 * the StoreInfo. Neither the constructor nor create resolves anything. Each get() call queries the
 * four providers and passes the results to newInstance, which runs the repository constructor, so
 * every call returns a new repository.
 */
package com.dranelix.android.base.ui.domain;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.persistence.database.room.dao.LegacyCountriesDao;
import com.obrario.sdk.core.application.StoreInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLegacyCountriesRepository_Factory implements Factory<GetLegacyCountriesRepository> {
  private final Provider<CountryApiClient> countryApiClientProvider;

  private final Provider<LegacyCountriesDao> legacyCountriesDaoProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  public GetLegacyCountriesRepository_Factory(Provider<CountryApiClient> countryApiClientProvider,
      Provider<LegacyCountriesDao> legacyCountriesDaoProvider, Provider<Brand> brandProvider,
      Provider<StoreInfo> storeInfoProvider) {
    this.countryApiClientProvider = countryApiClientProvider;
    this.legacyCountriesDaoProvider = legacyCountriesDaoProvider;
    this.brandProvider = brandProvider;
    this.storeInfoProvider = storeInfoProvider;
  }

  @Override
  public GetLegacyCountriesRepository get() {
    // The argument order must match newInstance and the repository constructor. Java evaluates
    // these four get() calls left to right before the constructor runs.
    return newInstance(countryApiClientProvider.get(), legacyCountriesDaoProvider.get(), brandProvider.get(), storeInfoProvider.get());
  }

  public static GetLegacyCountriesRepository_Factory create(
      Provider<CountryApiClient> countryApiClientProvider,
      Provider<LegacyCountriesDao> legacyCountriesDaoProvider, Provider<Brand> brandProvider,
      Provider<StoreInfo> storeInfoProvider) {
    return new GetLegacyCountriesRepository_Factory(countryApiClientProvider, legacyCountriesDaoProvider, brandProvider, storeInfoProvider);
  }

  /**
   * newInstance lets a caller that already holds all four dependencies build a repository without
   * any providers.
   */
  public static GetLegacyCountriesRepository newInstance(CountryApiClient countryApiClient,
      LegacyCountriesDao legacyCountriesDao, Brand brand, StoreInfo storeInfo) {
    return new GetLegacyCountriesRepository(countryApiClient, legacyCountriesDao, brand, storeInfo);
  }
}
