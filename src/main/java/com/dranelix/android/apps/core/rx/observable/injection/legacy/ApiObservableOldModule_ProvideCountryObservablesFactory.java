/*
 * Supplies CountryOldObservables by calling the module's provideCountryObservables with a client
 * taken from the given provider and refusing a null result; no instance is kept between calls.
 */
package com.dranelix.android.apps.core.rx.observable.injection.legacy;

import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.api.client.country.client.CountryApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableOldModule_ProvideCountryObservablesFactory implements Factory<CountryOldObservables> {
  private final ApiObservableOldModule module;

  private final Provider<CountryApiClient> apiClientProvider;

  public ApiObservableOldModule_ProvideCountryObservablesFactory(
      ApiObservableOldModule module, Provider<CountryApiClient> apiClientProvider) {
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CountryOldObservables get() {
    // The client is fetched from its provider on every call, so that provider's scoping decides
    // whether clients are shared.
    return Preconditions.checkNotNull(
        module.provideCountryObservables(apiClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<CountryOldObservables> create(
      ApiObservableOldModule module, Provider<CountryApiClient> apiClientProvider) {
    return new ApiObservableOldModule_ProvideCountryObservablesFactory(
        module, apiClientProvider);
  }
}
