/*
 * Gives the base provider one SearchApiClient per brand through Dagger Lazy handles, so a client
 * is built only when its brand is first asked for and the same one is returned afterwards.
 * BaseApiClientProvider chooses which getter to call; this class supplies the clients and the
 * content languages of each brand.
 */
package com.dranelix.api.client.search;

import com.dranelix.api.client.core.BaseApiClientProvider;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.search.client.SearchApiClient;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import dagger.Lazy;

/**
 * Supplies one SearchApiClient per brand, each created when first asked for, and lists the languages
 * each brand's content comes in.
 */
public class ApiClientProvider extends BaseApiClientProvider<SearchApiClient> {

    /**
     * The qualifiers in the constructor must match the names under which the SearchApiClients are
     * bound, or Dagger cannot inject these handles.
     */
    private final Lazy<SearchApiClient> mrpClient;
    private final Lazy<SearchApiClient> napClient;
    private final Lazy<SearchApiClient> tonClient;

    @Inject
    public ApiClientProvider(@Named("mrp") Lazy<SearchApiClient> mrpClient, @Named("nap") Lazy<SearchApiClient> napClient,
                             @Named("ton") Lazy<SearchApiClient> tonClient) {
        this.mrpClient = mrpClient;
        this.napClient = napClient;
        this.tonClient = tonClient;
    }

    @Override
    protected SearchApiClient getMrpClient() {
        return mrpClient.get();
    }

    @Override
    protected SearchApiClient getNapClient() {
        return napClient.get();
    }

    @Override
    protected SearchApiClient getTonClient() {
        return tonClient.get();
    }

    @Override
    public List<Language> getLanguageList(Brand brand) {
        // MRP and TON share an English-only list and NAP gets four languages. Any brand not named
        // here reaches the default and throws IllegalStateException.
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
