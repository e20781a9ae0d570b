/*
 * Backs the base provider's three per-brand hooks with the Dagger bindings named mrp, nap and ton.
 * Dagger's Lazy returns the same instance on every later get. getLanguageList answers which
 * languages each brand's shop supports.
 */
package com.dranelix.api.client.login;

import com.dranelix.api.client.core.BaseApiClientProvider;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.login.client.LoginApiClient;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import dagger.Lazy;

/**
 * Supplies one LoginApiClient per brand, each created when first asked for, and lists the languages
 * each brand's shop comes in.
 */
public class ApiClientProvider extends BaseApiClientProvider<LoginApiClient> {

    private final Lazy<LoginApiClient> mrpClient;
    private final Lazy<LoginApiClient> napClient;
    private final Lazy<LoginApiClient> tonClient;

    @Inject
    public ApiClientProvider(@Named("mrp") Lazy<LoginApiClient> mrpClient, @Named("nap") Lazy<LoginApiClient> napClient,
                             @Named("ton") Lazy<LoginApiClient> tonClient) {
        this.mrpClient = mrpClient;
        this.napClient = napClient;
        this.tonClient = tonClient;
    }

    @Override
    protected LoginApiClient getMrpClient() {
        return mrpClient.get();
    }

    @Override
    protected LoginApiClient getNapClient() {
        return napClient.get();
    }

    @Override
    protected LoginApiClient getTonClient() {
        return tonClient.get();
    }

    @Override
    public List<Language> getLanguageList(Brand brand) {
        // MRP and TON share the English-only list, and NAP gets four languages in the order EN,
        // DE, FR, ZH. Any other Brand constant reaches the default and throws, and a null brand
        // throws NullPointerException at the switch. Arrays.asList returns fixed-size lists, so
        // callers cannot add to them.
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
