/*
 * Builds each brand's BagApiClient from the shared SessionHandlingClient, an InternalClient made
 * by the factory, and the brand. Each is offered under the name that one of ApiClientProvider's
 * Lazy fields asks for. A request for an unnamed BagApiClient goes through
 * ApiClientProvider.getClient with the bound Brand.
 */
package com.dranelix.api.client.bag.injection;

import com.dranelix.api.client.bag.ApiClientProvider;
import com.dranelix.api.client.bag.client.BagApiClient;
import com.dranelix.api.client.bag.client.InternalClient;
import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * The bag library's clients, one per brand (mrp, nap, ton), all on the web shop's host, and the
 * app's brand's client for those that ask for a plain BagApiClient.
 */
@Module
public class ClientModule {
    private static final String BAG_URL = "https://www.retail.example/";

    @Provides
    public BagApiClient provideBagApiClient(Brand brand, ApiClientProvider apiClientProvider) {
        return apiClientProvider.getClient(brand);
    }

    @Provides
    @Named("mrp")
    public BagApiClient provideMrpBagApiClient(ApiClientFactory apiClientFactory, SessionHandlingClient sessionHandlingClient) {
        // These providers carry no scope, so each request makes a new client and a new
        // InternalClient. The three differ only in the Brand passed.
        return new BagApiClient(sessionHandlingClient, apiClientFactory.create(BAG_URL, InternalClient.class), Brand.MRP);
    }

    @Provides
    @Named("nap")
    public BagApiClient provideNapBagApiClient(ApiClientFactory apiClientFactory, SessionHandlingClient sessionHandlingClient) {
        return new BagApiClient(sessionHandlingClient, apiClientFactory.create(BAG_URL, InternalClient.class), Brand.NAP);
    }

    @Provides
    @Named("ton")
    public BagApiClient provideTonBagApiClient(ApiClientFactory apiClientFactory, SessionHandlingClient sessionHandlingClient) {
        return new BagApiClient(sessionHandlingClient, apiClientFactory.create(BAG_URL, InternalClient.class), Brand.TON);
    }
}
