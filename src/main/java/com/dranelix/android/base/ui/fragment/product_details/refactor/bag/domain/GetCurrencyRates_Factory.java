/*
 * Builds GetCurrencyRates objects for Dagger from a CountryApiClient and a
 * ResourceProviderActions. Each comes from a Provider stored at construction. get() resolves both
 * and delegates to newInstance, which calls the GetCurrencyRates constructor with the API client
 * first.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain;

import com.dranelix.android.base.ui.view.core.ResourceProviderActions;
import com.dranelix.api.client.country.client.CountryApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrencyRates_Factory implements Factory<GetCurrencyRates> {
  private final Provider<CountryApiClient> apiClientProvider;

  private final Provider<ResourceProviderActions> resourceProvider;

  public GetCurrencyRates_Factory(Provider<CountryApiClient> apiClientProvider,
      Provider<ResourceProviderActions> resourceProvider) {
    this.apiClientProvider = apiClientProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public GetCurrencyRates get() {
    // Both Providers are queried on every call. Each caller of get() therefore receives its own
    // GetCurrencyRates, even when the Providers return shared dependencies.
    return newInstance(apiClientProvider.get(), resourceProvider.get());
  }

  public static GetCurrencyRates_Factory create(Provider<CountryApiClient> apiClientProvider,
      Provider<ResourceProviderActions> resourceProvider) {
    return new GetCurrencyRates_Factory(apiClientProvider, resourceProvider);
  }

  public static GetCurrencyRates newInstance(CountryApiClient apiClient,
      ResourceProviderActions resourceProvider) {
    return new GetCurrencyRates(apiClient, resourceProvider);
  }
}
