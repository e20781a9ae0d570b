/*
 * Dagger factory that builds an ApiClientProvider from three BagApiClient providers. get wraps
 * each provider in DoubleCheck.lazy, so a client is requested only on its first use through that
 * Lazy and reused afterwards. create is the static entry point for building the factory, and
 * newInstance constructs the provider from ready-made Lazy values.
 */
package com.dranelix.api.client.bag;

import com.dranelix.api.client.bag.client.BagApiClient;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiClientProvider_Factory implements Factory<ApiClientProvider> {
  private final Provider<BagApiClient> mrpClientProvider;

  private final Provider<BagApiClient> napClientProvider;

  private final Provider<BagApiClient> tonClientProvider;

  public ApiClientProvider_Factory(Provider<BagApiClient> mrpClientProvider,
      Provider<BagApiClient> napClientProvider, Provider<BagApiClient> tonClientProvider) {
    this.mrpClientProvider = mrpClientProvider;
    this.napClientProvider = napClientProvider;
    this.tonClientProvider = tonClientProvider;
  }

  @Override
  public ApiClientProvider get() {
    // Fresh Lazy wrappers are made on every call, so each ApiClientProvider caches its own
    // clients. Whether separate instances share a client depends on the scope of the underlying
    // providers.
    return newInstance(DoubleCheck.lazy(mrpClientProvider), DoubleCheck.lazy(napClientProvider), DoubleCheck.lazy(tonClientProvider));
  }

  public static ApiClientProvider_Factory create(Provider<BagApiClient> mrpClientProvider,
      Provider<BagApiClient> napClientProvider, Provider<BagApiClient> tonClientProvider) {
    return new ApiClientProvider_Factory(mrpClientProvider, napClientProvider, tonClientProvider);
  }

  public static ApiClientProvider newInstance(Lazy<BagApiClient> mrpClient,
      Lazy<BagApiClient> napClient, Lazy<BagApiClient> tonClient) {
    return new ApiClientProvider(mrpClient, napClient, tonClient);
  }
}
