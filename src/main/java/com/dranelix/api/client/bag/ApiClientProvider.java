/*
 * Backs BaseApiClientProvider with three Dagger Lazy clients, one per brand, and a fixed language
 * table. Each getter calls get on its brand's Lazy, which builds the client on first use and
 * returns that same one afterwards.
 */
package com.dranelix.api.client.bag;

import com.dranelix.api.client.core.BaseApiClientProvider;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.bag.client.BagApiClient;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import dagger.Lazy;

/**
 * Supplies one BagApiClient per brand, each created when first asked for, and lists the languages
 * each brand's shop comes in.
 */
public class ApiClientProvider extends BaseApiClientProvider<BagApiClient> {

    private final Lazy<BagApiClient> mrpClient;
    private final Lazy<BagApiClient> napClient;
    private final Lazy<BagApiClient> tonClient;

    @Inject
    public ApiClientProvider(@Named("mrp") Lazy<BagApiClient> mrpClient, @Named("nap") Lazy<BagApiClient> napClient,
                             @Named("ton") Lazy<BagApiClient> tonClient) {
        this.mrpClient = mrpClient;
        this.napClient = napClient;
        this.tonClient = tonClient;
    }

    @Override
    protected BagApiClient getMrpClient() {
        return mrpClient.get();
    }

    @Override
    protected BagApiClient getNapClient() {
        return napClient.get();
    }

    @Override
    protected BagApiClient getTonClient() {
        return tonClient.get();
    }

    @Override
    public List<Language> getLanguageList(Brand brand) {
        // MRP and TON fall through to the same English-only list, and NAP has four languages. Any
        // other brand throws IllegalStateException. The lists come from Arrays.asList, so callers
        // cannot add or remove entries.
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
