/*
 * Dagger Factory for CountryOldObservables. create stores the client provider, and each get call
 * builds a new instance around the client the provider returns at that moment. The null assert
 * runs only when assertions are enabled.
 */
package com.dranelix.android.apps.core.rx.observable.api.legacy;

import com.dranelix.api.client.country.client.CountryApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryOldObservables_Factory implements Factory<CountryOldObservables> {
  private final Provider<CountryApiClient> apiClientProvider;

  public CountryOldObservables_Factory(Provider<CountryApiClient> apiClientProvider) {
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CountryOldObservables get() {
    return new CountryOldObservables(
        apiClientProvider.get());
  }

  public static Factory<CountryOldObservables> create(Provider<CountryApiClient> apiClientProvider) {
    return new CountryOldObservables_Factory(apiClientProvider);
  }
}
