/*
 * Hands BaseApiClientProvider a JournalApiClient per brand, taken from one of three dagger Lazy
 * handles. Each handle builds its client on the first get() and keeps returning it, so no client
 * is built for a brand that is never asked for. getLanguageList answers from the brand alone,
 * without touching any client.
 */
package com.dranelix.api.client.journal;

import com.dranelix.api.client.core.BaseApiClientProvider;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.journal.client.JournalApiClient;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import dagger.Lazy;

/**
 * Supplies one JournalApiClient per brand, each created when first asked for, and lists the languages
 * each brand's content comes in.
 */
public class ApiClientProvider extends BaseApiClientProvider<JournalApiClient> {

    private final Lazy<JournalApiClient> mrpClient;
    private final Lazy<JournalApiClient> napClient;
    private final Lazy<JournalApiClient> tonClient;

    @Inject
    public ApiClientProvider(@Named("mrp") Lazy<JournalApiClient> mrpClient, @Named("nap") Lazy<JournalApiClient> napClient,
                             @Named("ton") Lazy<JournalApiClient> tonClient) {
        this.mrpClient = mrpClient;
        this.napClient = napClient;
        this.tonClient = tonClient;
    }

    @Override
    protected JournalApiClient getMrpClient() {
        return mrpClient.get();
    }

    @Override
    protected JournalApiClient getNapClient() {
        return napClient.get();
    }

    @Override
    protected JournalApiClient getTonClient() {
        return tonClient.get();
    }

    @Override
    public List<Language> getLanguageList(Brand brand) {
        // MRP and TON both return English only, MRP by falling through. NAP has four languages, a
        // brand outside these three throws IllegalStateException, and a null brand throws
        // NullPointerException.
        switch (brand) {
            case MRP:
            case TON:
                return Arrays.asList(Language.EN);
            case NAP:
                // The list is fixed-size, as Arrays.asList makes it, so callers cannot add or
                // remove languages.
                return Arrays.asList(Language.EN, Language.DE, Language.FR, Language.ZH);
            default:
                throw new IllegalStateException("Brand not supported");
        }
    }
}
