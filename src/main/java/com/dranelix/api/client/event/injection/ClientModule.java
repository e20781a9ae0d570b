/*
 * Dagger module that wires the event clients. For each of MRP, NAP and TON it binds a @Named
 * InternalClient, created by ApiClientFactory against that brand's own host. It then combines that
 * client with the single unqualified InternalCMSClient and the SessionHandlingClient into an
 * EventApiClient tagged with the same brand. The qualifier on each InternalClient parameter is
 * what stops a brand's EventApiClient from receiving another brand's host.
 */
package com.dranelix.api.client.event.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.event.client.EventApiClient;
import com.dranelix.api.client.event.client.InternalCMSClient;
import com.dranelix.api.client.event.client.InternalClient;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

@Module
public class ClientModule {

    @Provides
    @Named("MRP")
    public InternalClient provideMrpInternalClient(ApiClientFactory apiClientFactory) {
        // No scope is declared, so Dagger calls this method again, and so runs
        // apiClientFactory.create again, for every injection of the MRP InternalClient.
        return apiClientFactory.create("https://www.brand-one.example", InternalClient.class);
    }

    @Provides
    @Named("MRP")
    public EventApiClient provideMrpEventApiClient(@Named("MRP") InternalClient internalClient, InternalCMSClient internalCMSClient, SessionHandlingClient client) {
        return new EventApiClient(internalClient, internalCMSClient, client, Brand.MRP);
    }

    @Provides
    @Named("NAP")
    public InternalClient provideNapInternalClient(ApiClientFactory apiClientFactory) {
        return apiClientFactory.create("https://www.brand-two.example", InternalClient.class);
    }

    @Provides
    @Named("NAP")
    public EventApiClient provideNapEventApiClient(@Named("NAP") InternalClient internalClient, InternalCMSClient internalCMSClient, SessionHandlingClient client) {
        // The Brand passed here decides which InternalClient method getEvents calls, so it must
        // agree with the @Named qualifier on the parameter.
        return new EventApiClient(internalClient, internalCMSClient, client, Brand.NAP);
    }

    @Provides
    @Named("TON")
    public InternalClient provideTonInternalClient(ApiClientFactory apiClientFactory) {
        return apiClientFactory.create("https://www.brand-three.example", InternalClient.class);
    }

    @Provides
    @Named("TON")
    public EventApiClient provideTonEventApiClient(@Named("TON") InternalClient internalClient, InternalCMSClient internalCMSClient, SessionHandlingClient client) {
        return new EventApiClient(internalClient, internalCMSClient, client, Brand.TON);
    }

    /**
     * No qualifier here, so all three brand clients share this binding. The brand shows up only in
     * the path segment that EventApiClient fills in.
     */
    @Provides
    public InternalCMSClient provideInternalCMSClient(ApiClientFactory apiClientFactory) {
        return apiClientFactory.create("https://cms-api.example", InternalCMSClient.class);
    }
}
