/*
 * Gives BaseApiClientProvider one HelpApiClient per brand through three dagger Lazy handles. Each
 * handle builds its client on the first get() and returns that same instance afterwards. The
 * @Named values must match the names ClientModule provides under, or dagger cannot resolve the
 * bindings.
 */
package com.dranelix.api.client.help;

import com.dranelix.api.client.core.BaseApiClientProvider;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.help.client.HelpApiClient;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import dagger.Lazy;

/**
 * Supplies one HelpApiClient per brand, each created when first asked for, and lists the languages
 * each brand's help comes in.
 */
public class ApiClientProvider extends BaseApiClientProvider<HelpApiClient> {

    private final Lazy<HelpApiClient> mrpClient;
    private final Lazy<HelpApiClient> napClient;
    private final Lazy<HelpApiClient> tonClient;

    @Inject
    public ApiClientProvider(@Named("mrp") Lazy<HelpApiClient> mrpClient, @Named("nap") Lazy<HelpApiClient> napClient,
                             @Named("ton") Lazy<HelpApiClient> tonClient) {
        this.mrpClient = mrpClient;
        this.napClient = napClient;
        this.tonClient = tonClient;
    }

    @Override
    protected HelpApiClient getMrpClient() {
        return mrpClient.get();
    }

    @Override
    protected HelpApiClient getNapClient() {
        return napClient.get();
    }

    @Override
    protected HelpApiClient getTonClient() {
        return tonClient.get();
    }

    @Override
    public List<Language> getLanguageList(Brand brand) {
        // A null brand throws NullPointerException at the switch. MRP falls through to TON's
        // English-only list, and any brand not listed reaches the IllegalStateException.
        switch (brand) {
            case MRP:
            case TON:
                // Arrays.asList gives a fixed-size list, so callers cannot add or remove
                // languages.
                return Arrays.asList(Language.EN);
            case NAP:
                return Arrays.asList(Language.EN, Language.DE, Language.FR, Language.ZH);
            default:
                throw new IllegalStateException("Brand not supported");
        }
    }
}
