package com.dranelix.android.base.core.rx.observable.api.legacy;

import com.dranelix.api.client.country.client.CountryApiClient;

import dagger.internal.Factory;

import f.a.a;

/**
 * Dagger factory for CountryOldObservables. The CountryApiClient source is read only in get(), and
 * each call returns a new instance.
 */
public final class CountryOldObservables_Factory implements Factory<CountryOldObservables> {
  private final a<CountryApiClient> apiClientProvider;

  public CountryOldObservables_Factory(a<CountryApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CountryOldObservables get() {
    return newInstance(apiClientProvider.get());
  }

  public static CountryOldObservables_Factory create(a<CountryApiClient> apiClientProvider) {
    return new CountryOldObservables_Factory(apiClientProvider);
  }

  public static CountryOldObservables newInstance(CountryApiClient apiClient) {
    return new CountryOldObservables(apiClient);
  }
}
