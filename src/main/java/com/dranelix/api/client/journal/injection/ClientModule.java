/*
 * Dagger module that builds the journal clients: one style council service and three
 * JournalApiClient instances, each qualified by a brand name. Each brand provider asks
 * ApiClientFactory for an InternalClient bound to that brand's host, then pairs it with the
 * injected style council service and session client. Callers pick a brand by requesting
 * JournalApiClient with the matching @Named qualifier.
 */
package com.dranelix.api.client.journal.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.journal.client.InternalClient;
import com.dranelix.api.client.journal.client.InternalStyleCouncilClient;
import com.dranelix.api.client.journal.client.JournalApiClient;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * The journal library's clients, one per brand (named mrp, nap, ton), each reading the journal of
 * its brand's site; the style council is one host for all brands.
 */
@Module
public class ClientModule {
    /**
     * Base hosts handed to ApiClientFactory; each brand's relative article addresses resolve
     * against its own host.
     */
    private static final String baseMrpUrl = "https://www.shop-one.example";
    private static final String baseNapUrl = "https://www.shop-two.example";
    private static final String baseTonUrl = "https://www.shop-three.example";
    private static final String styleCouncilUrl = "https://stylecouncil.example";

    /**
     * Unqualified, so all three brand providers receive a service built here; with no scope
     * annotation, Dagger calls this method each time one is injected.
     */
    @Provides
    public InternalStyleCouncilClient provideStyleCouncilClient(ApiClientFactory apiClientFactory) {
        return apiClientFactory.create(styleCouncilUrl, InternalStyleCouncilClient.class);
    }

    @Provides
    @Named("mrp")
    public JournalApiClient provideMrpJournalApiClient(ApiClientFactory apiClientFactory, InternalStyleCouncilClient styleCouncilClient,
                                                       SessionHandlingClient client) {
        // Only the host differs between the three providers; another brand needs its own base URL
        // constant and another @Named provider shaped like this one.
        return new JournalApiClient(apiClientFactory.create(baseMrpUrl, InternalClient.class), styleCouncilClient, client);
    }

    @Provides
    @Named("nap")
    public JournalApiClient provideNapJournalApiClient(ApiClientFactory apiClientFactory, InternalStyleCouncilClient styleCouncilClient,
                                                       SessionHandlingClient client) {
        return new JournalApiClient(apiClientFactory.create(baseNapUrl, InternalClient.class), styleCouncilClient, client);
    }

    @Provides
    @Named("ton")
    public JournalApiClient provideTonJournalApiClient(ApiClientFactory apiClientFactory, InternalStyleCouncilClient styleCouncilClient,
                                                       SessionHandlingClient client) {
        return new JournalApiClient(apiClientFactory.create(baseTonUrl, InternalClient.class), styleCouncilClient, client);
    }
}
