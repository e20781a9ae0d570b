/*
 * Builds ApiClientProvider instances from three EventApiClient providers. get wraps each provider
 * with DoubleCheck.lazy before calling the constructor, so the providers are not asked for
 * anything until a getter on ApiClientProvider runs. The static create method builds the factory
 * itself. The static newInstance method calls the constructor with Lazy values the caller already
 * holds.
 */
package com.dranelix.api.client.event;

import com.dranelix.api.client.event.client.EventApiClient;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiClientProvider_Factory implements Factory<ApiClientProvider> {
  private final Provider<EventApiClient> mrpClientProvider;

  private final Provider<EventApiClient> napClientProvider;

  private final Provider<EventApiClient> tonClientProvider;

  public ApiClientProvider_Factory(Provider<EventApiClient> mrpClientProvider,
      Provider<EventApiClient> napClientProvider, Provider<EventApiClient> tonClientProvider) {
    this.mrpClientProvider = mrpClientProvider;
    this.napClientProvider = napClientProvider;
    this.tonClientProvider = tonClientProvider;
  }

  @Override
  public ApiClientProvider get() {
    // Each provider is wrapped so that a client is requested from it at most once per Lazy, on
    // that Lazy's first get.
    return new ApiClientProvider(DoubleCheck.lazy(mrpClientProvider), DoubleCheck.lazy(napClientProvider), DoubleCheck.lazy(tonClientProvider));
  }

  public static ApiClientProvider_Factory create(Provider<EventApiClient> mrpClientProvider,
      Provider<EventApiClient> napClientProvider, Provider<EventApiClient> tonClientProvider) {
    return new ApiClientProvider_Factory(mrpClientProvider, napClientProvider, tonClientProvider);
  }

  /**
   * Proxies {@link ApiClientProvider#ApiClientProvider(Lazy, Lazy, Lazy)}.
   */
  public static ApiClientProvider newInstance(Lazy<EventApiClient> mrpClient,
      Lazy<EventApiClient> napClient, Lazy<EventApiClient> tonClient) {
    // Skips the DoubleCheck wrapping, so how each Lazy caches its value is up to the caller.
    return new ApiClientProvider(mrpClient, napClient, tonClient);
  }
}
