package com.dranelix.api.client.country.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.api.client.country.client.InternalClient;
import com.dranelix.api.client.country.client.InternalExchangeRateClient;

import dagger.Module;
import dagger.Provides;

/**
 * Builds one InternalClient and one CountryApiClient per base URL. The exchange-rate client is
 * always built against baseTonUrl.
 */
@Module
public class ClientModule {
    private static final String baseMrpUrl       = "https://www.shop-one.example";
    private static final String baseNapUrl       = "https://www.shop-two.example";
    private static final String baseTonUrl       = "https://www.shop-three.example";

    /**
     * getRates carries its own absolute URL, so baseTonUrl only affects getCurrencies here.
     */
    @Provides
    public InternalExchangeRateClient provideExchangeRateClient(final ApiClientFactory apiClientFactory) {

        return apiClientFactory.create(baseTonUrl, InternalExchangeRateClient.class);
    }

    /**
     * The three CountryApiClient providers build the same way. Their host comes only from
     * whichever InternalClient is injected, not from the method name.
     */
    @Provides
    public CountryApiClient provideMrpCountryApiClient(final InternalClient internalClient, final SessionHandlingClient okClient,
                                                       final InternalExchangeRateClient internalExchangeRateClient) {

        return new CountryApiClient(okClient, internalClient, internalExchangeRateClient);
    }

    /**
     * The InternalClient providers differ only in the base URL passed to the factory.
     */
    @Provides
    public InternalClient provideMrpInternalClient(final ApiClientFactory apiClientFactory) {

        return apiClientFactory.create(baseMrpUrl, InternalClient.class);
    }

    @Provides
    public CountryApiClient provideNapCountryApiClient(final InternalClient internalClient, final SessionHandlingClient okClient,
                                                       final InternalExchangeRateClient internalExchangeRateClient) {

        return new CountryApiClient(okClient, internalClient, internalExchangeRateClient);
    }

    @Provides
    public InternalClient provideNapInternalClient(final ApiClientFactory apiClientFactory) {

        return apiClientFactory.create(baseNapUrl, InternalClient.class);
    }

    @Provides
    public CountryApiClient provideTonCountryApiClient(final InternalClient internalClient, final SessionHandlingClient okClient,
                                                       final InternalExchangeRateClient internalExchangeRateClient) {

        return new CountryApiClient(okClient, internalClient, internalExchangeRateClient);
    }

    @Provides
    public InternalClient provideTonInternalClient(final ApiClientFactory apiClientFactory) {

        return apiClientFactory.create(baseTonUrl, InternalClient.class);
    }
}
