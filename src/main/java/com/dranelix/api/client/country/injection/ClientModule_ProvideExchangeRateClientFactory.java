/*
 * Supplies InternalExchangeRateClient to Dagger by delegating to
 * ClientModule.provideExchangeRateClient with an ApiClientFactory pulled from its Provider.
 */
package com.dranelix.api.client.country.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.country.client.InternalExchangeRateClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideExchangeRateClientFactory
    implements Factory<InternalExchangeRateClient> {
  private final ClientModule module;
  private final Provider<ApiClientFactory> apiClientFactoryProvider;

  public ClientModule_ProvideExchangeRateClientFactory(
      ClientModule module, Provider<ApiClientFactory> apiClientFactoryProvider) {
    this.module = module;
    this.apiClientFactoryProvider = apiClientFactoryProvider;
  }

  @Override
  public InternalExchangeRateClient get() {
    // Each get() fetches the ApiClientFactory again and calls the module again, so no client
    // instance is kept here.
    return provideExchangeRateClient(module, apiClientFactoryProvider.get());
  }

  public static ClientModule_ProvideExchangeRateClientFactory create(
      ClientModule module, Provider<ApiClientFactory> apiClientFactoryProvider) {
    return new ClientModule_ProvideExchangeRateClientFactory(module, apiClientFactoryProvider);
  }

  public static InternalExchangeRateClient provideExchangeRateClient(
      ClientModule instance, ApiClientFactory apiClientFactory) {
    // A null from the module becomes an exception carrying the message below instead of being
    // injected; the static form runs the same check without a factory instance.
    return Preconditions.checkNotNull(
        instance.provideExchangeRateClient(apiClientFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
