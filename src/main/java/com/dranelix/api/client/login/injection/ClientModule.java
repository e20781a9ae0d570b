package com.dranelix.api.client.login.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.login.client.InternalConfigurationClient;

import dagger.Module;
import dagger.Provides;

/**
 * The login library's clients. Every brand reads its remote configuration from one host.
 */
@Module
public class ClientModule {
    private static final String CONFIGURATION_URL = "https://config.retail.example/mobile_configuration/";

    @Provides
    public InternalConfigurationClient provideRemoteConfigInternalClient(final ApiClientFactory apiClientFactory) {
        return apiClientFactory.create(CONFIGURATION_URL, InternalConfigurationClient.class);
    }
}
