/*
 * Supplies the mrp InternalClient to Dagger: get() takes an ApiClientFactory from its Provider and
 * calls ClientModule.provideMrpInternalClient, which builds the client on the mrp base URL.
 */
package com.dranelix.api.client.country.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.country.client.InternalClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideMrpInternalClientFactory
    implements Factory<InternalClient> {
  private final ClientModule module;
  private final Provider<ApiClientFactory> apiClientFactoryProvider;

  public ClientModule_ProvideMrpInternalClientFactory(
      ClientModule module, Provider<ApiClientFactory> apiClientFactoryProvider) {
    this.module = module;
    this.apiClientFactoryProvider = apiClientFactoryProvider;
  }

  @Override
  public InternalClient get() {
    // Nothing is cached: each get() runs the module method again, so the result is whatever
    // ApiClientFactory.create returns on that call.
    return provideMrpInternalClient(module, apiClientFactoryProvider.get());
  }

  public static ClientModule_ProvideMrpInternalClientFactory create(
      ClientModule module, Provider<ApiClientFactory> apiClientFactoryProvider) {
    return new ClientModule_ProvideMrpInternalClientFactory(module, apiClientFactoryProvider);
  }

  public static InternalClient provideMrpInternalClient(
      ClientModule instance, ApiClientFactory apiClientFactory) {
    // Rejects a null module result with the message below rather than handing it on to the
    // CountryApiClient provider that depends on it.
    return Preconditions.checkNotNull(
        instance.provideMrpInternalClient(apiClientFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
