/*
 * Builds a Retrofit content client on CONTENT_URL for each of the three brand names, and wraps
 * each one with the graph's SessionHandlingClient in a ContentApiClient. The qualifier on each
 * pair ties a brand's ContentApiClient to its own InternalClient, which lets ApiClientProvider ask
 * for the clients by brand.
 */
package com.dranelix.api.client.content.injection;

import com.dranelix.api.client.content.client.ContentApiClient;
import com.dranelix.api.client.content.client.InternalClient;
import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/** The content library's clients, one per brand (mrp, nap, ton), all on the web shop's host. */
@Module
public class ClientModule {
    /**
     * It already ends in a slash, so ApiClientFactory uses it unchanged.
     */
    private static final String CONTENT_URL = "https://www.retail.example/";

    /**
     * None of these methods is scoped, so each injection builds a new Retrofit instance;
     * ApiClientProvider's Lazy wrappers keep one per brand.
     */
    @Provides
    @Named("mrp")
    public InternalClient provideMrpInternalClient(ApiClientFactory apiClientFactory) {
        return apiClientFactory.create(CONTENT_URL, InternalClient.class);
    }

    @Provides
    @Named("mrp")
    public ContentApiClient provideMrpContentApiClient(@Named("mrp") InternalClient internalClient, SessionHandlingClient client) {
        return new ContentApiClient(internalClient, client);
    }

    @Provides
    @Named("nap")
    public InternalClient provideNapInternalClient(ApiClientFactory apiClientFactory) {
        return apiClientFactory.create(CONTENT_URL, InternalClient.class);
    }

    @Provides
    @Named("nap")
    public ContentApiClient provideNapContentApiClient(@Named("nap") InternalClient internalClient, SessionHandlingClient client) {
        return new ContentApiClient(internalClient, client);
    }

    @Provides
    @Named("ton")
    public InternalClient provideTonInternalClient(ApiClientFactory apiClientFactory) {
        return apiClientFactory.create(CONTENT_URL, InternalClient.class);
    }

    @Provides
    @Named("ton")
    public ContentApiClient provideTonContentApiClient(@Named("ton") InternalClient internalClient, SessionHandlingClient client) {
        return new ContentApiClient(internalClient, client);
    }
}
