/*
 * Dagger factory for InternalConfigurationClient: each get() pulls an ApiClientFactory from its
 * provider and passes it to ClientModule.provideRemoteConfigInternalClient, returning the result
 * or throwing if that result is null.
 */
package com.dranelix.api.client.login.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.login.client.InternalConfigurationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideRemoteConfigInternalClientFactory implements Factory<InternalConfigurationClient> {
  private final ClientModule module;
  private final Provider<ApiClientFactory> apiClientFactoryProvider;

  public ClientModule_ProvideRemoteConfigInternalClientFactory(ClientModule module, Provider<ApiClientFactory> apiClientFactoryProvider) {
    // These asserts fire only with JVM assertions enabled; without them, null arguments are stored
    // and fail on the first get().
    assert module != null;
    this.module = module;
    assert apiClientFactoryProvider != null;
    this.apiClientFactoryProvider = apiClientFactoryProvider;
  }

  @Override
  public InternalConfigurationClient get() {  
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideRemoteConfigInternalClient(apiClientFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InternalConfigurationClient> create(ClientModule module, Provider<ApiClientFactory> apiClientFactoryProvider) {  
    return new ClientModule_ProvideRemoteConfigInternalClientFactory(module, apiClientFactoryProvider);
  }
}
