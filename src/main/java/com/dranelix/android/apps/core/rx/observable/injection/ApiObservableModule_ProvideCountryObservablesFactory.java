/*
 * Wraps provideCountryObservables as a Factory: get() asks the single CountryApiClient provider
 * for a client and passes it to the module method, caching nothing between calls.
 */
package com.dranelix.android.apps.core.rx.observable.injection;

import com.dranelix.android.apps.core.rx.observable.api.CountryObservables;
import com.dranelix.api.client.country.client.CountryApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableModule_ProvideCountryObservablesFactory implements Factory<CountryObservables> {
  private final ApiObservableModule module;

  private final Provider<CountryApiClient> apiClientProvider;

  public ApiObservableModule_ProvideCountryObservablesFactory(
      ApiObservableModule module, Provider<CountryApiClient> apiClientProvider) {  
    // As in the other factories, these null checks are asserts and are skipped unless assertions
    // are enabled.
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CountryObservables get() {  
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideCountryObservables(apiClientProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryObservables> create(
      ApiObservableModule module, Provider<CountryApiClient> apiClientProvider) {  
    return new ApiObservableModule_ProvideCountryObservablesFactory(module, apiClientProvider);
  }
}
