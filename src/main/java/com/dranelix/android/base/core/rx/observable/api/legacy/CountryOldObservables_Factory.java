/*
 * Supplies Dagger with CountryOldObservables instances from a single CountryApiClient provider.
 * Each get() resolves the provider and constructs a new instance, with no caching.
 */
package com.dranelix.android.base.core.rx.observable.api.legacy;

import com.dranelix.api.client.country.client.CountryApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryOldObservables_Factory implements Factory<CountryOldObservables> {
  private final Provider<CountryApiClient> apiClientProvider;

  public CountryOldObservables_Factory(Provider<CountryApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CountryOldObservables get() {
    return newInstance(apiClientProvider.get());
  }

  public static CountryOldObservables_Factory create(Provider<CountryApiClient> apiClientProvider) {
    return new CountryOldObservables_Factory(apiClientProvider);
  }

  /**
   * Direct construction path for callers that already hold a CountryApiClient.
   */
  public static CountryOldObservables newInstance(CountryApiClient apiClient) {
    return new CountryOldObservables(apiClient);
  }
}
