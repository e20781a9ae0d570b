/*
 * Loads product summaries for products the recommendation service rates as visually similar to one
 * product. Factory holds the shared dependencies and creates a flow per product, with an optional
 * first-page limit and offset. Each load asks RecommendationApiClient for recommended pids, using
 * the brand name and current country ISO. It then fetches summaries for those pids, in the order
 * returned, through a pid-list request builder.
 */
package com.dranelix.android.apps.core.api.lad.product.flow;

import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadata;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState;
import com.dranelix.api.client.recommendation.client.RecommendationApiClient;

import java.util.List;

import javax.inject.Inject;

public class RecommendationFilterableProductSummariesUiFlow extends BaseFilterableProductSummariesUiFlow {

    private ProductSummariesBuilderInjectionFactory factory;
    private final Integer pid;
    private final Integer initialLimit;
    private final Integer initialOffset;
    private final boolean onSale;
    private Brand brand;
    private RecommendationApiClient recommendationApiClient;

    protected RecommendationFilterableProductSummariesUiFlow(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory, CountryAppSetting countryAppSetting, LanguageAppSetting languageAppSetting, ProductSummariesBuilderInjectionFactory factory, Integer pid, Integer initialLimit, Integer initialOffset, boolean onSale, Brand brand, RecommendationApiClient recommendationApiClient) {
        super(requestBuilderFactory, countryAppSetting, languageAppSetting, ListType.PID_LIST, null);
        this.factory = factory;
        this.pid = pid;
        this.initialLimit = initialLimit;
        this.initialOffset = initialOffset;
        this.onSale = onSale;
        this.brand = brand;
        this.recommendationApiClient = recommendationApiClient;
    }

    @Override
    protected SummariesAndFilterMetadata getSummariesAndFilterMetadata() {
        // The country ISO is read on every load and is used both for the recommendation lookup and
        // for the summaries request.
        String countryIso = countryAppSetting.get().getCountryIso();
        Language language = languageAppSetting.get();

        // Declared final so the lambda below can capture it. The pids are used as returned, with
        // no removal of repeats.
        final List<Integer> pids = recommendationApiClient.getPidsVisualRecommendations(pid, brand.name, countryIso);

        SummariesAndFilterMetadata productSummariesAndFilterMetadata = null;
        // A result with no pids, or with any null pid, skips the request, and the method returns
        // null.
        if (!pids.isEmpty() && !pids.contains(null)) {
            // Replaces the inherited requestBuilderProvider with a pid-list builder. That builder
            // carries the creation-time limit, offset and onSale flag.
            requestBuilderProvider = () -> factory.getPidsBuilder(initialLimit, initialOffset, pids, onSale);
            // The inherited filterState goes into the request, so the currently selected filters
            // apply to these pids.
            productSummariesAndFilterMetadata = requestBuilderFactory.create(requestBuilderProvider, filterState).getProductSummariesAndFilterMetadata(countryIso, language);
        }
        return productSummariesAndFilterMetadata;
    }

    public static class Factory {
        private final SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory;
        private final CountryAppSetting countryAppSetting;
        private final LanguageAppSetting languageAppSetting;
        private final ProductSummariesBuilderInjectionFactory injectionFactory;
        private final Brand brand;
        private final RecommendationApiClient recommendationApiClient;

        @Inject
        public Factory(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory, CountryAppSetting countryAppSetting, LanguageAppSetting languageAppSetting, ProductSummariesBuilderInjectionFactory injectionFactory, Brand brand, RecommendationApiClient recommendationApiClient) {
            this.requestBuilderFactory = requestBuilderFactory;
            this.countryAppSetting = countryAppSetting;
            this.languageAppSetting = languageAppSetting;
            this.injectionFactory = injectionFactory;
            this.brand = brand;
            this.recommendationApiClient = recommendationApiClient;
        }

        /**
         * A shortcut that starts from FilterState.defaultLimit and FilterState.defaultOffset.
         */
        public RecommendationFilterableProductSummariesUiFlow create(Integer pid, boolean onSale) {
            return create(pid, FilterState.defaultLimit, FilterState.defaultOffset, onSale);
        }

        public RecommendationFilterableProductSummariesUiFlow create(Integer pid, Integer initialLimit, Integer initialOffset, boolean onSale) {
            // Unlike the outfit flow, no channel or slot-queue flag is captured here. Only the
            // brand and client are shared from the Factory.
            return new RecommendationFilterableProductSummariesUiFlow(requestBuilderFactory, countryAppSetting, languageAppSetting, injectionFactory, pid, initialLimit, initialOffset, onSale, brand, recommendationApiClient);
        }
    }
}
