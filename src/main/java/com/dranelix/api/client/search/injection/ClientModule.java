/*
 * Each provider asks the injected ApiClientFactory for an InternalClient bound to one base URL,
 * then combines it with the shared SessionHandlingClient and the matching Brand value. The @Named
 * qualifiers keep the three bindings of the same type apart, so an injection site must name the
 * one it wants.
 */
package com.dranelix.api.client.search.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.search.client.InternalClient;
import com.dranelix.api.client.search.client.SearchApiClient;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * The search library's clients, one per brand (named mrp, nap, ton), each searching its brand's
 * site.
 */
@Module
public class ClientModule {
    /**
     * Each base URL is passed unchanged to ApiClientFactory.create by the provider with the
     * matching name.
     */
    private static final String baseMrpUrl = "https://www.shop-one.example";
    private static final String baseNapUrl = "https://www.shop-two.example";
    private static final String baseTonUrl = "https://www.shop-three.example";

    /**
     * There is no scope annotation, so Dagger runs this provider again for each request and each
     * one gets a new client.
     */
    @Provides
    @Named("mrp")
    public SearchApiClient provideMrpSearchApiClient(ApiClientFactory apiClientFactory, SessionHandlingClient client) {
        return new SearchApiClient(apiClientFactory.create(baseMrpUrl, InternalClient.class), client, Brand.MRP);
    }

    @Provides
    @Named("nap")
    public SearchApiClient provideNapSearchApiClient(ApiClientFactory apiClientFactory, SessionHandlingClient client) {
        return new SearchApiClient(apiClientFactory.create(baseNapUrl, InternalClient.class), client, Brand.NAP);
    }

    @Provides
    @Named("ton")
    public SearchApiClient provideTonSearchApiClient(ApiClientFactory apiClientFactory, SessionHandlingClient client) {
        return new SearchApiClient(apiClientFactory.create(baseTonUrl, InternalClient.class), client, Brand.TON);
    }
}
