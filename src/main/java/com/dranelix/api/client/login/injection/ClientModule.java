/*
 * Wires the login library into Dagger. One provider supplies the InternalConfigurationClient for
 * all brands. For each of the three brands, an InternalClient and a LoginApiClient are tied
 * together by the same Named qualifier. Every brand's InternalClient is created from the same
 * login base URL, so the brands differ only in the Brand constant handed to LoginApiClient. None
 * of the methods carries a scope annotation.
 */
package com.dranelix.api.client.login.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.login.client.InternalClient;
import com.dranelix.api.client.login.client.InternalConfigurationClient;
import com.dranelix.api.client.login.client.LoginApiClient;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * The login library's clients, one per brand (mrp, nap, ton), all on the web shop's host; every brand reads its remote
 * configuration from one host.
 */
@Module
public class ClientModule {
    private static final String LOGIN_URL = "https://www.retail.example/";
    private static final String CONFIGURATION_URL = "https://config.retail.example/mobile_configuration/";

    /**
     * Unqualified, so all three LoginApiClient providers receive their configuration client from
     * this one method.
     */
    @Provides
    public InternalConfigurationClient provideRemoteConfigInternalClient(final ApiClientFactory apiClientFactory) {
        return apiClientFactory.create(CONFIGURATION_URL, InternalConfigurationClient.class);
    }

    @Provides
    @Named("mrp")
    public InternalClient provideMrpLoginClient(final ApiClientFactory apiClientFactory) {
        return apiClientFactory.create(LOGIN_URL, InternalClient.class);
    }

    /**
     * The Named qualifier on the InternalClient parameter must match this method's own, or the
     * brand's LoginApiClient would be built on another brand's client binding.
     */
    @Provides
    @Named("mrp")
    public LoginApiClient provideMrpLoginApiClient(final SessionHandlingClient sessionHandlingClient, @Named("mrp") final InternalClient internalClient,
                                                 final InternalConfigurationClient configurationClient) {
        // Brand.MRP here decides which configuration name getRemoteConfiguration asks for.
        return new LoginApiClient(sessionHandlingClient, internalClient, configurationClient, Brand.MRP);
    }

    @Provides
    @Named("nap")
    public InternalClient provideNapLoginClient(final ApiClientFactory apiClientFactory) {
        return apiClientFactory.create(LOGIN_URL, InternalClient.class);
    }

    @Provides
    @Named("nap")
    public LoginApiClient provideNapLoginApiClient(final SessionHandlingClient sessionHandlingClient, @Named("nap") final InternalClient internalClient,
                                                 final InternalConfigurationClient configurationClient) {
        return new LoginApiClient(sessionHandlingClient, internalClient, configurationClient, Brand.NAP);
    }

    @Provides
    @Named("ton")
    public InternalClient provideTonLoginClient(final ApiClientFactory apiClientFactory) {
        return apiClientFactory.create(LOGIN_URL, InternalClient.class);
    }

    @Provides
    @Named("ton")
    public LoginApiClient provideTonLoginApiClient(final SessionHandlingClient sessionHandlingClient, @Named("ton") final InternalClient internalClient,
                                                 final InternalConfigurationClient configurationClient) {
        return new LoginApiClient(sessionHandlingClient, internalClient, configurationClient, Brand.TON);
    }
}
