/*
 * Turns ClientModule.provideTonInternalClient into a Provider. get pulls an ApiClientFactory, asks
 * the module for the TON InternalClient, and throws NullPointerException with the message shown if
 * the result is null. The static create method builds the factory. The static
 * provideTonInternalClient method runs the same call and check directly.
 */
package com.dranelix.api.client.event.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.event.client.InternalClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientModule_ProvideTonInternalClientFactory implements Factory<InternalClient> {
  private final ClientModule module;

  private final Provider<ApiClientFactory> apiClientFactoryProvider;

  public ClientModule_ProvideTonInternalClientFactory(ClientModule module,
      Provider<ApiClientFactory> apiClientFactoryProvider) {
    this.module = module;
    this.apiClientFactoryProvider = apiClientFactoryProvider;
  }

  @Override
  public InternalClient get() {
    // The ApiClientFactory lookup and module call repeat on every get. Nothing is stored between
    // calls.
    return Preconditions.checkNotNull(
        module.provideTonInternalClient(apiClientFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClientModule_ProvideTonInternalClientFactory create(ClientModule module,
      Provider<ApiClientFactory> apiClientFactoryProvider) {
    return new ClientModule_ProvideTonInternalClientFactory(module, apiClientFactoryProvider);
  }

  /**
   * Proxies {@link ClientModule#provideTonInternalClient(ApiClientFactory)}.
   */
  public static InternalClient provideTonInternalClient(ClientModule instance,
      ApiClientFactory apiClientFactory) {
    return Preconditions.checkNotNull(
        instance.provideTonInternalClient(apiClientFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
