/*
 * Builds a SearchApiClient for Dagger from a Brand, the search package's ApiClientProvider, an
 * ApiClientFactory and a SessionHandlingClient. The constructor and create keep only the
 * providers. get() resolves them in that order and passes the values to the module's
 * provideSearchApiClient. A null from the module becomes a NullPointerException, and no result is
 * stored, so every get() builds through the module again.
 */
package com.dranelix.android.base.core.api.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.search.ApiClientProvider;
import com.dranelix.api.client.search.client.SearchApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientModule_ProvideSearchApiClientFactory implements Factory<SearchApiClient> {
  private final ApiClientModule module;

  private final Provider<Brand> brandProvider;

  /**
   * This is a Provider of the search package's ApiClientProvider; in the other factories here, the
   * same simple name refers to types from different packages.
   */
  private final Provider<ApiClientProvider> clientProvider;

  private final Provider<ApiClientFactory> clientFactoryProvider;

  private final Provider<SessionHandlingClient> sessionHandlingClientProvider;

  public ApiClientModule_ProvideSearchApiClientFactory(ApiClientModule module,
      Provider<Brand> brandProvider, Provider<ApiClientProvider> clientProvider,
      Provider<ApiClientFactory> clientFactoryProvider,
      Provider<SessionHandlingClient> sessionHandlingClientProvider) {
    this.module = module;
    this.brandProvider = brandProvider;
    this.clientProvider = clientProvider;
    this.clientFactoryProvider = clientFactoryProvider;
    this.sessionHandlingClientProvider = sessionHandlingClientProvider;
  }

  public static ApiClientModule_ProvideSearchApiClientFactory create(ApiClientModule module,
      Provider<Brand> brandProvider, Provider<ApiClientProvider> clientProvider,
      Provider<ApiClientFactory> clientFactoryProvider,
      Provider<SessionHandlingClient> sessionHandlingClientProvider) {
    return new ApiClientModule_ProvideSearchApiClientFactory(module, brandProvider, clientProvider, clientFactoryProvider, sessionHandlingClientProvider);
  }

  public static SearchApiClient provideSearchApiClient(ApiClientModule module, Brand brand,
      ApiClientProvider client, ApiClientFactory clientFactory,
      SessionHandlingClient sessionHandlingClient) {
    // The module receives brand, client, clientFactory and sessionHandlingClient in that order,
    // and checkNotNull throws NullPointerException with this message if the result is null.
    return Preconditions.checkNotNull(module.provideSearchApiClient(brand, client, clientFactory, sessionHandlingClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchApiClient get() {
    // All four providers are resolved left to right before the module is called, so a failing
    // provider stops the call early.
    return provideSearchApiClient(module, brandProvider.get(), clientProvider.get(), clientFactoryProvider.get(), sessionHandlingClientProvider.get());
  }
}
