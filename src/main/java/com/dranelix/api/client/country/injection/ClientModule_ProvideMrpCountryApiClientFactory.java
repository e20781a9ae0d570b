/*
 * Supplies the mrp CountryApiClient to Dagger. It holds the module and three Providers, and each
 * get() pulls an InternalClient, a SessionHandlingClient and an InternalExchangeRateClient before
 * passing them to ClientModule.provideMrpCountryApiClient. The static create builds the factory,
 * and the static provide method performs the module call plus a null check.
 */
package com.dranelix.api.client.country.injection;

import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.api.client.country.client.InternalClient;
import com.dranelix.api.client.country.client.InternalExchangeRateClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideMrpCountryApiClientFactory
    implements Factory<CountryApiClient> {
  private final ClientModule module;
  /**
   * Typed only as InternalClient; which binding feeds it is decided by the Provider passed to
   * create or the constructor.
   */
  private final Provider<InternalClient> internalClientProvider;
  private final Provider<SessionHandlingClient> sessionHandlingClientProvider;
  private final Provider<InternalExchangeRateClient> internalExchangeRateClientProvider;

  public ClientModule_ProvideMrpCountryApiClientFactory(
      ClientModule module,
      Provider<InternalClient> internalClientProvider,
      Provider<SessionHandlingClient> sessionHandlingClientProvider,
      Provider<InternalExchangeRateClient> internalExchangeRateClientProvider) {
    this.module = module;
    this.internalClientProvider = internalClientProvider;
    this.sessionHandlingClientProvider = sessionHandlingClientProvider;
    this.internalExchangeRateClientProvider = internalExchangeRateClientProvider;
  }

  @Override
  public CountryApiClient get() {
    // Providers are asked in the module method's parameter order, and since the module method
    // calls new, every get() yields a fresh CountryApiClient.
    return provideMrpCountryApiClient(
        module,
        internalClientProvider.get(),
        sessionHandlingClientProvider.get(),
        internalExchangeRateClientProvider.get());
  }

  public static ClientModule_ProvideMrpCountryApiClientFactory create(
      ClientModule module,
      Provider<InternalClient> internalClientProvider,
      Provider<SessionHandlingClient> sessionHandlingClientProvider,
      Provider<InternalExchangeRateClient> internalExchangeRateClientProvider) {
    return new ClientModule_ProvideMrpCountryApiClientFactory(
        module,
        internalClientProvider,
        sessionHandlingClientProvider,
        internalExchangeRateClientProvider);
  }

  public static CountryApiClient provideMrpCountryApiClient(
      ClientModule instance,
      InternalClient internalClient,
      SessionHandlingClient okClient,
      InternalExchangeRateClient internalExchangeRateClient) {
    // The module takes internalClient first while the CountryApiClient constructor takes okClient
    // first; a null module result throws with the message below.
    return Preconditions.checkNotNull(
        instance.provideMrpCountryApiClient(
            internalClient, okClient, internalExchangeRateClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
