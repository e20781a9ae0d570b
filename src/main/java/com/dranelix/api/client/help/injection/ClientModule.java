/*
 * Provides the help library's dagger bindings. For each of the three brands it builds an
 * InternalClient with ApiClientFactory on the same help base URL. It then builds a HelpApiClient
 * that pairs that InternalClient with the injected SessionHandlingClient and the matching Brand.
 * The @Named qualifier ties each HelpApiClient to the InternalClient of the same name, and
 * ApiClientProvider asks for the clients under these names.
 */
package com.dranelix.api.client.help.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.help.client.HelpApiClient;
import com.dranelix.api.client.help.client.InternalClient;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/** The help library's clients, one per brand (mrp, nap, ton), all on the help host; the brand goes in the paths. */
@Module
public class ClientModule {
    private static final String HELP_URL = "https://help.retail.example/";

    /**
     * No scope annotation is given, so dagger calls this method again for each injection that
     * needs the binding.
     */
    @Provides
    @Named("mrp")
    public InternalClient provideMrpInternalClient(ApiClientFactory apiClientFactory) {
        return apiClientFactory.create(HELP_URL, InternalClient.class);
    }

    @Provides
    @Named("mrp")
    public HelpApiClient provideMrpHelpApiClient(@Named("mrp") InternalClient internalClient, SessionHandlingClient client) {
        return new HelpApiClient(internalClient, client, Brand.MRP);
    }

    @Provides
    @Named("nap")
    public InternalClient provideNapInternalClient(ApiClientFactory apiClientFactory) {
        return apiClientFactory.create(HELP_URL, InternalClient.class);
    }

    @Provides
    @Named("nap")
    public HelpApiClient provideNapHelpApiClient(@Named("nap") InternalClient internalClient, SessionHandlingClient client) {
        return new HelpApiClient(internalClient, client, Brand.NAP);
    }

    @Provides
    @Named("ton")
    public InternalClient provideTonInternalClient(ApiClientFactory apiClientFactory) {
        return apiClientFactory.create(HELP_URL, InternalClient.class);
    }

    @Provides
    @Named("ton")
    public HelpApiClient provideTonHelpApiClient(@Named("ton") InternalClient internalClient, SessionHandlingClient client) {
        return new HelpApiClient(internalClient, client, Brand.TON);
    }
}
