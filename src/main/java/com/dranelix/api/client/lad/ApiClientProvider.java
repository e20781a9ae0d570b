/*
 * Gives BaseApiClientProvider the per-brand LadApiClient instances and the languages each brand
 * supports. The three clients arrive wrapped in dagger.Lazy under @Named qualifiers, and each
 * getter calls get(). A brand's client is therefore built on its first call, and Lazy returns that
 * same instance afterward.
 */
package com.dranelix.api.client.lad;

import com.dranelix.api.client.core.BaseApiClientProvider;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.lad.client.LadApiClient;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import dagger.Lazy;

/**
 * Supplies one LadApiClient per brand, each created when first asked for, and lists the languages
 * each brand's catalogue comes in.
 */
public class ApiClientProvider extends BaseApiClientProvider<LadApiClient> {

    /**
     * Lazy holders, so the client of a brand that is never asked for is never constructed.
     */
    private final Lazy<LadApiClient> mrpClient;
    private final Lazy<LadApiClient> napClient;
    private final Lazy<LadApiClient> tonClient;

    @Inject
    public ApiClientProvider(@Named("mrp") Lazy<LadApiClient> mrpClient, @Named("nap") Lazy<LadApiClient> napClient,
                             @Named("ton") Lazy<LadApiClient> tonClient) {
        this.mrpClient = mrpClient;
        this.napClient = napClient;
        this.tonClient = tonClient;
    }

    @Override
    protected LadApiClient getMrpClient() {
        return mrpClient.get();
    }

    @Override
    protected LadApiClient getNapClient() {
        return napClient.get();
    }

    @Override
    protected LadApiClient getTonClient() {
        return tonClient.get();
    }

    @Override
    public List<Language> getLanguageList(Brand brand) {
        // MRP and TON share the English-only list, and only NAP offers four languages.
        // Arrays.asList returns fixed-size lists, so callers cannot add or remove entries.
        switch (brand) {
            case MRP:
            case TON:
                return Arrays.asList(Language.EN);
            case NAP:
                return Arrays.asList(Language.EN, Language.DE, Language.FR, Language.ZH);
            default:
                // A null brand fails at the switch with NullPointerException before reaching this
                // line.
                throw new IllegalStateException("Brand not supported");
        }
    }
}
