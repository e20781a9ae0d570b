/*
 * Supplies the nap InternalClient to Dagger: get() takes an ApiClientFactory from its Provider and
 * calls ClientModule.provideNapInternalClient, which builds the client on the nap base URL.
 */
package com.dranelix.api.client.country.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.country.client.InternalClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideNapInternalClientFactory
    implements Factory<InternalClient> {
  private final ClientModule module;
  private final Provider<ApiClientFactory> apiClientFactoryProvider;

  public ClientModule_ProvideNapInternalClientFactory(
      ClientModule module, Provider<ApiClientFactory> apiClientFactoryProvider) {
    this.module = module;
    this.apiClientFactoryProvider = apiClientFactoryProvider;
  }

  @Override
  public InternalClient get() {
    // Not cached: each get() calls the module again and returns whatever ApiClientFactory.create
    // produces for that call.
    return provideNapInternalClient(module, apiClientFactoryProvider.get());
  }

  public static ClientModule_ProvideNapInternalClientFactory create(
      ClientModule module, Provider<ApiClientFactory> apiClientFactoryProvider) {
    return new ClientModule_ProvideNapInternalClientFactory(module, apiClientFactoryProvider);
  }

  public static InternalClient provideNapInternalClient(
      ClientModule instance, ApiClientFactory apiClientFactory) {
    // A null module result is turned into an exception with the message below instead of reaching
    // the nap CountryApiClient provider.
    return Preconditions.checkNotNull(
        instance.provideNapInternalClient(apiClientFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
