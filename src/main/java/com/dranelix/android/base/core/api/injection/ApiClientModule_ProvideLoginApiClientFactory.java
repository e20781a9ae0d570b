/*
 * Builds a LoginApiClient for Dagger from a Brand, the login package's ApiClientProvider, an
 * ApiClientFactory and a SessionHandlingClient. The constructor and create only keep the four
 * providers. get() resolves them and calls the module's provideLoginApiClient, which must not
 * return null. No result is cached here, so each get() reaches the module again.
 */
package com.dranelix.android.base.core.api.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.login.ApiClientProvider;
import com.dranelix.api.client.login.client.LoginApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientModule_ProvideLoginApiClientFactory implements Factory<LoginApiClient> {
  private final ApiClientModule module;

  private final Provider<Brand> brandProvider;

  /**
   * Holds a Provider of the login package's ApiClientProvider, which becomes the second argument
   * to the module, after the brand.
   */
  private final Provider<ApiClientProvider> providerProvider;

  private final Provider<ApiClientFactory> clientFactoryProvider;

  private final Provider<SessionHandlingClient> sessionHandlingClientProvider;

  public ApiClientModule_ProvideLoginApiClientFactory(ApiClientModule module,
      Provider<Brand> brandProvider, Provider<ApiClientProvider> providerProvider,
      Provider<ApiClientFactory> clientFactoryProvider,
      Provider<SessionHandlingClient> sessionHandlingClientProvider) {
    this.module = module;
    this.brandProvider = brandProvider;
    this.providerProvider = providerProvider;
    this.clientFactoryProvider = clientFactoryProvider;
    this.sessionHandlingClientProvider = sessionHandlingClientProvider;
  }

  public static ApiClientModule_ProvideLoginApiClientFactory create(ApiClientModule module,
      Provider<Brand> brandProvider, Provider<ApiClientProvider> providerProvider,
      Provider<ApiClientFactory> clientFactoryProvider,
      Provider<SessionHandlingClient> sessionHandlingClientProvider) {
    return new ApiClientModule_ProvideLoginApiClientFactory(module, brandProvider, providerProvider, clientFactoryProvider, sessionHandlingClientProvider);
  }

  public static LoginApiClient provideLoginApiClient(ApiClientModule module, Brand brand,
      ApiClientProvider provider, ApiClientFactory clientFactory,
      SessionHandlingClient sessionHandlingClient) {
    // Passes brand, provider, clientFactory and sessionHandlingClient in the module's parameter
    // order. A null result is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideLoginApiClient(brand, provider, clientFactory, sessionHandlingClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoginApiClient get() {
    // The four get() calls run left to right before the module method, so a failure in any
    // provider stops the call before the module is reached.
    return provideLoginApiClient(module, brandProvider.get(), providerProvider.get(), clientFactoryProvider.get(), sessionHandlingClientProvider.get());
  }
}
