/*
 * Dagger Factory for ChangeCountryLegacyRepository that builds the class through its constructor
 * rather than through a module method. Each get() reads a CountryApiClient and a Schedulers
 * instance from their providers and passes them to newInstance, which calls the constructor. No
 * null check is applied, because constructor results cannot be null.
 */
package com.dranelix.android.base.ui.fragment.changecountry.domain;

import com.dranelix.android.base.utils.Schedulers;
import com.dranelix.api.client.country.client.CountryApiClient;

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

  public static ChangeCountryLegacyRepository_Factory create(
      Provider<CountryApiClient> countryApiClientProvider, Provider<Schedulers> schedulersProvider) {
    return new ChangeCountryLegacyRepository_Factory(countryApiClientProvider, schedulersProvider);
  }

  /**
   * Static constructor call for callers that already hold both dependencies, such as other
   * factories.
   */
  public static ChangeCountryLegacyRepository newInstance(CountryApiClient countryApiClient,
      Schedulers schedulers) {
    return new ChangeCountryLegacyRepository(countryApiClient, schedulers);
  }

  @Override
  public ChangeCountryLegacyRepository get() {
    // Each call builds a new repository unless the binding is scoped where this factory is used.
    return newInstance(countryApiClientProvider.get(), schedulersProvider.get());
  }
}
