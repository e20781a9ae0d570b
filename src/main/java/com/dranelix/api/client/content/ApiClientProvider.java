/*
 * Hands out the content library's client for a brand through the base class's getClient switch,
 * and says which languages each brand's landing pages are fetched in. Each brand's client comes
 * from its own Dagger Lazy, so it is built on first use and the same instance is returned
 * afterwards.
 */
package com.dranelix.api.client.content;

import com.dranelix.api.client.core.BaseApiClientProvider;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.content.client.ContentApiClient;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import dagger.Lazy;

/**
 * Supplies one ContentApiClient per brand, each created when first asked for, and lists the languages
 * each brand's pages come in.
 */
public class ApiClientProvider extends BaseApiClientProvider<ContentApiClient> {

    /**
     * Each Lazy builds its client on the first get() and keeps it, so a brand that is never asked
     * for never creates a Retrofit client.
     */
    private final Lazy<ContentApiClient> mrpClient;
    private final Lazy<ContentApiClient> napClient;
    private final Lazy<ContentApiClient> tonClient;

    @Inject
    public ApiClientProvider(@Named("mrp") Lazy<ContentApiClient> mrpClient, @Named("nap") Lazy<ContentApiClient> napClient,
                             @Named("ton") Lazy<ContentApiClient> tonClient) {
        this.mrpClient = mrpClient;
        this.napClient = napClient;
        this.tonClient = tonClient;
    }

    @Override
    protected ContentApiClient getMrpClient() {
        return mrpClient.get();
    }

    @Override
    protected ContentApiClient getNapClient() {
        return napClient.get();
    }

    @Override
    protected ContentApiClient getTonClient() {
        return tonClient.get();
    }

    @Override
    public List<Language> getLanguageList(Brand brand) {
        // NAP yields EN, DE, FR, ZH in that order, while MRP and TON yield only EN; the lists are
        // fixed-size, so callers can't add to them.
        switch (brand) {
            case MRP:
            case TON:
                return Arrays.asList(Language.EN);
            case NAP:
                return Arrays.asList(Language.EN, Language.DE, Language.FR, Language.ZH);
            default:
                throw new IllegalStateException("Brand not supported");
        }
    }
}
