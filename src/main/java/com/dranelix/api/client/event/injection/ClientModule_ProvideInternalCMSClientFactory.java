/*
 * Turns ClientModule.provideInternalCMSClient into a Provider. get pulls an ApiClientFactory from
 * its provider, calls the module method, and turns a null result into a NullPointerException
 * carrying the message shown. The static create method builds the factory. The static
 * provideInternalCMSClient method runs the same call and null check without needing an instance.
 */
package com.dranelix.api.client.event.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.event.client.InternalCMSClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientModule_ProvideInternalCMSClientFactory implements Factory<InternalCMSClient> {
  private final ClientModule module;

  private final Provider<ApiClientFactory> apiClientFactoryProvider;

  public ClientModule_ProvideInternalCMSClientFactory(ClientModule module,
      Provider<ApiClientFactory> apiClientFactoryProvider) {
    this.module = module;
    this.apiClientFactoryProvider = apiClientFactoryProvider;
  }

  @Override
  public InternalCMSClient get() {
    // The ApiClientFactory is fetched again on each get, and nothing is stored here, so each call
    // produces a new InternalCMSClient unless the caller caches it.
    return Preconditions.checkNotNull(
        module.provideInternalCMSClient(apiClientFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClientModule_ProvideInternalCMSClientFactory create(ClientModule module,
      Provider<ApiClientFactory> apiClientFactoryProvider) {
    return new ClientModule_ProvideInternalCMSClientFactory(module, apiClientFactoryProvider);
  }

  /**
   * Proxies {@link ClientModule#provideInternalCMSClient(ApiClientFactory)}.
   */
  public static InternalCMSClient provideInternalCMSClient(ClientModule instance,
      ApiClientFactory apiClientFactory) {
    return Preconditions.checkNotNull(
        instance.provideInternalCMSClient(apiClientFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
