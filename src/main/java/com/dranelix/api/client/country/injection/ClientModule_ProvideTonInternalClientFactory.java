/*
 * Supplies the ton InternalClient to Dagger: get() takes an ApiClientFactory from its Provider and
 * calls ClientModule.provideTonInternalClient, which builds the client on the same base URL the
 * exchange-rate client uses.
 */
package com.dranelix.api.client.country.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.country.client.InternalClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideTonInternalClientFactory
    implements Factory<InternalClient> {
  private final ClientModule module;
  private final Provider<ApiClientFactory> apiClientFactoryProvider;

  public ClientModule_ProvideTonInternalClientFactory(
      ClientModule module, Provider<ApiClientFactory> apiClientFactoryProvider) {
    this.module = module;
    this.apiClientFactoryProvider = apiClientFactoryProvider;
  }

  @Override
  public InternalClient get() {
    // Not cached: each get() runs the module method again, so the result is whatever
    // ApiClientFactory.create returns on that call.
    return provideTonInternalClient(module, apiClientFactoryProvider.get());
  }

  public static ClientModule_ProvideTonInternalClientFactory create(
      ClientModule module, Provider<ApiClientFactory> apiClientFactoryProvider) {
    return new ClientModule_ProvideTonInternalClientFactory(module, apiClientFactoryProvider);
  }

  public static InternalClient provideTonInternalClient(
      ClientModule instance, ApiClientFactory apiClientFactory) {
    // A null module result is turned into an exception with the message below instead of reaching
    // the ton CountryApiClient provider.
    return Preconditions.checkNotNull(
        instance.provideTonInternalClient(apiClientFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
