/*
 * Builds an EventApiClient for Dagger from four dependencies. get() resolves the brand, the client
 * factory, the session-handling client and an ApiClientProvider from their providers, then passes
 * them to the module's provideEventApiClient. The constructor only stores the providers, so the
 * factory can be created before any of its inputs exist; they are pulled at each get().
 */
package com.dranelix.android.base.core.api.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.event.ApiClientProvider;
import com.dranelix.api.client.event.client.EventApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientModule_ProvideEventApiClientFactory implements Factory<EventApiClient> {
  private final ApiClientModule module;

  private final Provider<Brand> brandProvider;

  private final Provider<ApiClientFactory> clientFactoryProvider;

  private final Provider<SessionHandlingClient> sessionHandlingClientProvider;

  private final Provider<ApiClientProvider> providerProvider;

  public ApiClientModule_ProvideEventApiClientFactory(ApiClientModule module,
      Provider<Brand> brandProvider, Provider<ApiClientFactory> clientFactoryProvider,
      Provider<SessionHandlingClient> sessionHandlingClientProvider,
      Provider<ApiClientProvider> providerProvider) {
    this.module = module;
    this.brandProvider = brandProvider;
    this.clientFactoryProvider = clientFactoryProvider;
    this.sessionHandlingClientProvider = sessionHandlingClientProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public EventApiClient get() {
    // Java evaluates arguments left to right, so the brand provider is queried first; if any
    // provider throws, the module is never called.
    return provideEventApiClient(module, brandProvider.get(), clientFactoryProvider.get(), sessionHandlingClientProvider.get(), providerProvider.get());
  }

  public static ApiClientModule_ProvideEventApiClientFactory create(ApiClientModule module,
      Provider<Brand> brandProvider, Provider<ApiClientFactory> clientFactoryProvider,
      Provider<SessionHandlingClient> sessionHandlingClientProvider,
      Provider<ApiClientProvider> providerProvider) {
    return new ApiClientModule_ProvideEventApiClientFactory(module, brandProvider, clientFactoryProvider, sessionHandlingClientProvider, providerProvider);
  }

  public static EventApiClient provideEventApiClient(ApiClientModule module, Brand brand,
      ApiClientFactory clientFactory, SessionHandlingClient sessionHandlingClient,
      ApiClientProvider provider) {
    // A null from the module becomes a NullPointerException here instead of reaching the consumer,
    // so every caller of get() or this method receives a non-null client.
    return Preconditions.checkNotNull(module.provideEventApiClient(brand, clientFactory, sessionHandlingClient, provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
