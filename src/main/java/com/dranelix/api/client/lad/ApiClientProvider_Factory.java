/*
 * Builds ApiClientProvider instances for dependency injection from three providers of
 * LadApiClient, named mrp, nap and ton. The providers are stored at construction, and each get()
 * wraps every one in a DoubleCheck Lazy before passing the three to the ApiClientProvider
 * constructor in that fixed order. A client is therefore created only when something calls get()
 * on its Lazy.
 */
package com.dranelix.api.client.lad;

import com.dranelix.api.client.lad.client.LadApiClient;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiClientProvider_Factory implements Factory<ApiClientProvider> {
  private final Provider<LadApiClient> mrpLadApiClientProvider;

  private final Provider<LadApiClient> napLadApiClientProvider;

  private final Provider<LadApiClient> tonLadApiClientProvider;

  public ApiClientProvider_Factory(Provider<LadApiClient> mrpLadApiClientProvider,
      Provider<LadApiClient> napLadApiClientProvider,
      Provider<LadApiClient> tonLadApiClientProvider) {
    this.mrpLadApiClientProvider = mrpLadApiClientProvider;
    this.napLadApiClientProvider = napLadApiClientProvider;
    this.tonLadApiClientProvider = tonLadApiClientProvider;
  }

  public static ApiClientProvider_Factory create(
      Provider<LadApiClient> mrpLadApiClientProvider,
      Provider<LadApiClient> napLadApiClientProvider,
      Provider<LadApiClient> tonLadApiClientProvider) {
    return new ApiClientProvider_Factory(
        mrpLadApiClientProvider,
        napLadApiClientProvider,
        tonLadApiClientProvider);
  }

  /**
   * The argument order must match the ApiClientProvider constructor exactly, since all three
   * parameters share the type Lazy<LadApiClient> and a swap would still compile.
   */
  public static ApiClientProvider newInstance(Lazy<LadApiClient> mrpLadApiClient,
      Lazy<LadApiClient> napLadApiClient, Lazy<LadApiClient> tonLadApiClient) {
    return new ApiClientProvider(mrpLadApiClient, napLadApiClient, tonLadApiClient);
  }

  @Override
  public ApiClientProvider get() {
    // Each call makes new Lazy wrappers, so every ApiClientProvider caches its own clients,
    // creating each at most once on its first use.
    return newInstance(
        DoubleCheck.lazy(mrpLadApiClientProvider),
        DoubleCheck.lazy(napLadApiClientProvider),
        DoubleCheck.lazy(tonLadApiClientProvider));
  }
}
