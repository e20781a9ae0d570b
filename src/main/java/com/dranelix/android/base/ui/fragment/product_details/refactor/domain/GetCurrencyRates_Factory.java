/*
 * Produces GetCurrencyRates objects wired to a CountryApiClient and a ResourceProviderActions.
 * Providers are kept untouched until get(), which resolves both and delegates to newInstance;
 * newInstance alone builds the object from dependencies the caller has already resolved.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.domain;

import com.dranelix.android.base.ui.view.core.ResourceProviderActions;
import com.dranelix.api.client.country.client.CountryApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrencyRates_Factory implements Factory<GetCurrencyRates> {
  private final Provider<CountryApiClient> apiClientProvider;

  /**
   * Despite the name this is a Provider wrapping ResourceProviderActions; get() unwraps it before
   * construction.
   */
  private final Provider<ResourceProviderActions> resourceProvider;

  public GetCurrencyRates_Factory(Provider<CountryApiClient> apiClientProvider,
      Provider<ResourceProviderActions> resourceProvider) {
    this.apiClientProvider = apiClientProvider;
    this.resourceProvider = resourceProvider;
  }

  public static GetCurrencyRates_Factory create(Provider<CountryApiClient> apiClientProvider,
      Provider<ResourceProviderActions> resourceProvider) {
    return new GetCurrencyRates_Factory(apiClientProvider, resourceProvider);
  }

  public static GetCurrencyRates newInstance(CountryApiClient apiClient,
      ResourceProviderActions resourceProvider) {
    return new GetCurrencyRates(apiClient, resourceProvider);
  }

  @Override
  public GetCurrencyRates get() {
    return newInstance(apiClientProvider.get(), resourceProvider.get());
  }
}
