/*
 * Builds a JournalApiClient for Dagger. get() pulls a Brand, the journal package's
 * ApiClientProvider, an ApiClientFactory and a SessionHandlingClient from four providers and
 * passes them to the module's provideJournalApiClient. The result is checked for null and returned
 * without caching, so repeated get() calls reach the module each time. create and the constructor
 * only store the providers, and nothing is resolved until get() runs.
 */
package com.dranelix.android.base.core.api.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.journal.ApiClientProvider;
import com.dranelix.api.client.journal.client.JournalApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientModule_ProvideJournalApiClientFactory implements Factory<JournalApiClient> {
  private final ApiClientModule module;

  private final Provider<Brand> brandProvider;

  /**
   * This is the journal package's ApiClientProvider, distinct from the same-named types imported
   * by the other factories here.
   */
  private final Provider<ApiClientProvider> clientProvider;

  private final Provider<ApiClientFactory> clientFactoryProvider;

  private final Provider<SessionHandlingClient> sessionHandlingClientProvider;

  public ApiClientModule_ProvideJournalApiClientFactory(ApiClientModule module,
      Provider<Brand> brandProvider, Provider<ApiClientProvider> clientProvider,
      Provider<ApiClientFactory> clientFactoryProvider,
      Provider<SessionHandlingClient> sessionHandlingClientProvider) {
    this.module = module;
    this.brandProvider = brandProvider;
    this.clientProvider = clientProvider;
    this.clientFactoryProvider = clientFactoryProvider;
    this.sessionHandlingClientProvider = sessionHandlingClientProvider;
  }

  public static ApiClientModule_ProvideJournalApiClientFactory create(ApiClientModule module,
      Provider<Brand> brandProvider, Provider<ApiClientProvider> clientProvider,
      Provider<ApiClientFactory> clientFactoryProvider,
      Provider<SessionHandlingClient> sessionHandlingClientProvider) {
    return new ApiClientModule_ProvideJournalApiClientFactory(module, brandProvider, clientProvider, clientFactoryProvider, sessionHandlingClientProvider);
  }

  public static JournalApiClient provideJournalApiClient(ApiClientModule module, Brand brand,
      ApiClientProvider client, ApiClientFactory clientFactory,
      SessionHandlingClient sessionHandlingClient) {
    // The argument order must match the module method's parameters: brand, client, clientFactory,
    // sessionHandlingClient. A null return raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideJournalApiClient(brand, client, clientFactory, sessionHandlingClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JournalApiClient get() {
    // Java evaluates these get() calls left to right, so the brand is resolved first and the
    // session client last; an exception from any provider stops the call before the module is
    // reached.
    return provideJournalApiClient(module, brandProvider.get(), clientProvider.get(), clientFactoryProvider.get(), sessionHandlingClientProvider.get());
  }
}
