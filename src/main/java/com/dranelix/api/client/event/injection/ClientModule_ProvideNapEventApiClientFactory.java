/*
 * Provider for the NAP EventApiClient built by ClientModule.provideNapEventApiClient. It keeps the
 * module and providers for the NAP InternalClient, the CMS client and the session client, and on
 * each get resolves all three and passes them to the module method. Preconditions.checkNotNull
 * turns a null result into a NullPointerException. The static create and provideNapEventApiClient
 * helpers give the same construction and null check without an instance.
 */
package com.dranelix.api.client.event.injection;

import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.event.client.EventApiClient;
import com.dranelix.api.client.event.client.InternalCMSClient;
import com.dranelix.api.client.event.client.InternalClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientModule_ProvideNapEventApiClientFactory implements Factory<EventApiClient> {
  private final ClientModule module;

  // Must supply the NAP-qualified InternalClient. The module stamps Brand.NAP on the result
  // whatever client arrives.
  private final Provider<InternalClient> internalClientProvider;

  private final Provider<InternalCMSClient> internalCMSClientProvider;

  private final Provider<SessionHandlingClient> sessionHandlingClientProvider;

  public ClientModule_ProvideNapEventApiClientFactory(ClientModule module,
      Provider<InternalClient> internalClientProvider,
      Provider<InternalCMSClient> internalCMSClientProvider,
      Provider<SessionHandlingClient> sessionHandlingClientProvider) {
    this.module = module;
    this.internalClientProvider = internalClientProvider;
    this.internalCMSClientProvider = internalCMSClientProvider;
    this.sessionHandlingClientProvider = sessionHandlingClientProvider;
  }

  @Override
  public EventApiClient get() {
    // The providers are resolved in parameter order, internal client first. Each get builds a new
    // EventApiClient because nothing is stored.
    return Preconditions.checkNotNull(
        module.provideNapEventApiClient(internalClientProvider.get(), internalCMSClientProvider.get(), sessionHandlingClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClientModule_ProvideNapEventApiClientFactory create(ClientModule module,
      Provider<InternalClient> internalClientProvider,
      Provider<InternalCMSClient> internalCMSClientProvider,
      Provider<SessionHandlingClient> sessionHandlingClientProvider) {
    return new ClientModule_ProvideNapEventApiClientFactory(module, internalClientProvider, internalCMSClientProvider, sessionHandlingClientProvider);
  }

  /**
   * Proxies {@link ClientModule#provideNapEventApiClient(InternalClient, InternalCMSClient, SessionHandlingClient)}.
   */
  public static EventApiClient provideNapEventApiClient(ClientModule instance,
      InternalClient internalClient, InternalCMSClient internalCMSClient, SessionHandlingClient client) {
    return Preconditions.checkNotNull(
        instance.provideNapEventApiClient(internalClient, internalCMSClient, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
