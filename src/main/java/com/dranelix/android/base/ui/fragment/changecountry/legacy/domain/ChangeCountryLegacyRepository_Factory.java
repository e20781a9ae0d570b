/*
 * Builds ChangeCountryLegacyRepository objects for Dagger from a country API client and a
 * Schedulers object. get() pulls one value from each stored provider and hands both to
 * newInstance, which calls the constructor. create and the constructor only store the two
 * providers, so nothing is fetched until get() runs.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.domain;

import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.core.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCountryLegacyRepository_Factory implements Factory<ChangeCountryLegacyRepository> {
  private final Provider<CountryApiClient> countryApiClientProvider;

  private final Provider<Schedulers> schedulersProvider;

  public ChangeCountryLegacyRepository_Factory(Provider<CountryApiClient> countryApiClientProvider,
      Provider<Schedulers> schedulersProvider) {
    this.countryApiClientProvider = countryApiClientProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ChangeCountryLegacyRepository get() {
    // Each call asks both providers again and returns a new repository. Whether the client and
    // schedulers are shared between repositories depends on what the providers return.
    return newInstance(countryApiClientProvider.get(), schedulersProvider.get());
  }

  public static ChangeCountryLegacyRepository_Factory create(
      Provider<CountryApiClient> countryApiClientProvider,
      Provider<Schedulers> schedulersProvider) {
    return new ChangeCountryLegacyRepository_Factory(countryApiClientProvider, schedulersProvider);
  }

  public static ChangeCountryLegacyRepository newInstance(CountryApiClient countryApiClient,
      Schedulers schedulers) {
    return new ChangeCountryLegacyRepository(countryApiClient, schedulers);
  }
}
