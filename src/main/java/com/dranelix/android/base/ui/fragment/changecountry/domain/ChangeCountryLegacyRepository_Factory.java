package com.dranelix.android.base.ui.fragment.changecountry.domain;

import com.dranelix.android.base.utils.Schedulers;
import com.dranelix.api.client.country.client.CountryApiClient;

import dagger.internal.Factory;

import f.a.a;

/**
 * Constructs ChangeCountryLegacyRepository from a country API client and Schedulers, each taken
 * from its own provider.
 */
public final class ChangeCountryLegacyRepository_Factory implements Factory<ChangeCountryLegacyRepository> {
  private final a<CountryApiClient> countryApiClientProvider;

  private final a<Schedulers> schedulersProvider;

  public ChangeCountryLegacyRepository_Factory(a<CountryApiClient> countryApiClientProvider,
      a<Schedulers> schedulersProvider) {
    this.countryApiClientProvider = countryApiClientProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static ChangeCountryLegacyRepository_Factory create(
      a<CountryApiClient> countryApiClientProvider, a<Schedulers> schedulersProvider) {
    return new ChangeCountryLegacyRepository_Factory(countryApiClientProvider, schedulersProvider);
  }

  /**
   * Builds directly from ready instances, bypassing the providers; no null checks are made.
   */
  public static ChangeCountryLegacyRepository newInstance(CountryApiClient countryApiClient,
      Schedulers schedulers) {
    return new ChangeCountryLegacyRepository(countryApiClient, schedulers);
  }

  @Override
  public ChangeCountryLegacyRepository get() {
    // A new repository is constructed on every get call.
    return newInstance(countryApiClientProvider.get(), schedulersProvider.get());
  }
}
