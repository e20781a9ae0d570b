/*
 * Provides the country-API objects for Dagger: one InternalClient per brand built by
 * ApiClientFactory on that brand's base URL, a single exchange-rate client, and per-brand
 * CountryApiClients. Each CountryApiClient combines a named InternalClient with the unqualified
 * SessionHandlingClient and exchange-rate client.
 */
package com.dranelix.api.client.country.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.api.client.country.client.InternalClient;
import com.dranelix.api.client.country.client.InternalExchangeRateClient;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * Builds one InternalClient and one CountryApiClient per brand (mrp, nap, ton), each on its brand's
 * base URL. The exchange-rate client is always built against baseTonUrl. The app's brand's client
 * is picked in ApiClientModule.
 */
@Module
public class ClientModule {
    /**
     * Host roots handed to ApiClientFactory.create; changing one moves only that brand's
     * InternalClient, except baseTonUrl, which also roots the exchange-rate client.
     */
    private static final String baseMrpUrl       = "https://www.shop-one.example";
    private static final String baseNapUrl       = "https://www.shop-two.example";
    private static final String baseTonUrl       = "https://www.shop-three.example";

    @Provides
    public InternalExchangeRateClient provideExchangeRateClient(final ApiClientFactory apiClientFactory) {

        // Only getCurrencies resolves against this host, since its path starts with a slash;
        // getRates carries an absolute URL and ignores it.
        return apiClientFactory.create(baseTonUrl, InternalExchangeRateClient.class);
    }

    /**
     * The three CountryApiClient providers build the same way. Their host comes only from the
     * InternalClient of the same name.
     */
    @Provides
    @Named("mrp")
    public CountryApiClient provideMrpCountryApiClient(@Named("mrp") final InternalClient internalClient, final SessionHandlingClient okClient,
                                                       final InternalExchangeRateClient internalExchangeRateClient) {

        // The SessionHandlingClient and InternalExchangeRateClient parameters are unqualified, so
        // all three brands resolve the same bindings for them.
        return new CountryApiClient(okClient, internalClient, internalExchangeRateClient);
    }

    @Provides
    @Named("mrp")
    public InternalClient provideMrpInternalClient(final ApiClientFactory apiClientFactory) {

        return apiClientFactory.create(baseMrpUrl, InternalClient.class);
    }

    @Provides
    @Named("nap")
    public CountryApiClient provideNapCountryApiClient(@Named("nap") final InternalClient internalClient, final SessionHandlingClient okClient,
                                                       final InternalExchangeRateClient internalExchangeRateClient) {

        return new CountryApiClient(okClient, internalClient, internalExchangeRateClient);
    }

    @Provides
    @Named("nap")
    public InternalClient provideNapInternalClient(final ApiClientFactory apiClientFactory) {

        return apiClientFactory.create(baseNapUrl, InternalClient.class);
    }

    @Provides
    @Named("ton")
    public CountryApiClient provideTonCountryApiClient(@Named("ton") final InternalClient internalClient, final SessionHandlingClient okClient,
                                                       final InternalExchangeRateClient internalExchangeRateClient) {

        return new CountryApiClient(okClient, internalClient, internalExchangeRateClient);
    }

    @Provides
    @Named("ton")
    public InternalClient provideTonInternalClient(final ApiClientFactory apiClientFactory) {

        // Same base URL as the exchange-rate client, so ton's InternalClient and the currency list
        // reach one host.
        return apiClientFactory.create(baseTonUrl, InternalClient.class);
    }
}
