/*
 * Answers the base provider's three per-brand getters with Dagger Lazy handles, so a brand's
 * RecommendationApiClient and its dependencies are built only when that brand is first asked for,
 * and the same instance comes back on later calls. BaseApiClientProvider decides which getter to
 * call; this class only supplies the clients and the catalogue languages of each brand.
 */
package com.dranelix.api.client.recommendation;

import com.dranelix.api.client.core.BaseApiClientProvider;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.recommendation.client.RecommendationApiClient;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import dagger.Lazy;

/**
 * Supplies one RecommendationApiClient per brand, each created when first asked for, and lists the languages
 * each brand's catalogue comes in.
 */
public class ApiClientProvider extends BaseApiClientProvider<RecommendationApiClient> {

    private final Lazy<RecommendationApiClient> mrpClient;
    private final Lazy<RecommendationApiClient> napClient;
    private final Lazy<RecommendationApiClient> tonClient;

    @Inject
    public ApiClientProvider(@Named("mrp") Lazy<RecommendationApiClient> mrpClient, @Named("nap") Lazy<RecommendationApiClient> napClient,
                             @Named("ton") Lazy<RecommendationApiClient> tonClient) {
        this.mrpClient = mrpClient;
        this.napClient = napClient;
        this.tonClient = tonClient;
    }

    @Override
    protected RecommendationApiClient getMrpClient() {
        return mrpClient.get();
    }

    @Override
    protected RecommendationApiClient getNapClient() {
        return napClient.get();
    }

    @Override
    protected RecommendationApiClient getTonClient() {
        return tonClient.get();
    }

    @Override
    public List<Language> getLanguageList(Brand brand) {
        // MRP and TON fall through to the same English-only list, and NAP gets four languages. Any
        // other Brand constant reaches the default and throws, so a new brand needs its own case
        // here.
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
