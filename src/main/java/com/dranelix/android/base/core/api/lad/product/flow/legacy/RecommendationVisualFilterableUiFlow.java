/*
 * Loads a filterable list of product summaries for the ids that the recommendation client returns
 * as visually similar to one product id. Factory holds the shared dependencies and creates one
 * flow per pid, using FilterState's default limit and offset when none are given. The constructor
 * gives the base class ListType.PID_LIST and a null request-builder provider, because the id list
 * is unknown at that point. getSummariesAndFilterMetadata fetches the similar ids, sets
 * requestBuilderProvider around them, and asks the request-builder factory for summaries and
 * filter metadata in the current country and language.
 */
package com.dranelix.android.base.core.api.lad.product.flow.legacy;

import javax.inject.Inject;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadata;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState;
import com.dranelix.api.client.recommendation.client.RecommendationApiClient;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import java.util.List;

public class RecommendationVisualFilterableUiFlow extends BaseFilterableProductSummariesUiFlow {

    /**
     * Creates the pid-list request builder once the similar ids are known.
     */
    private ProductSummariesBuilderInjectionFactory factory;

    /**
     * Product whose visual recommendations are listed; the limit, offset and onSale fields below
     * are held only for the builder made in getSummariesAndFilterMetadata.
     */
    private final Integer pid;
    private final Integer initialLimit;
    private final Integer initialOffset;
    private final Boolean onSale;

    private Brand brand;
    private RecommendationApiClient recommendationApiClient;

    /**
     * Calls the recommendation client on each invocation and returns null when the list is empty
     * or holds a null id, so callers must handle null; for example, ids [12, null] give null and
     * no summaries request is sent.
     */
    @Override
    protected SummariesAndFilterMetadata getSummariesAndFilterMetadata() {
        String country = countryOldAppSetting.get().getCountryIso();
        Language language = languageOldAppSetting.get();
        // The country ISO code and brand name scope the recommendation lookup; the same country
        // and language are reused for the summaries request.
        List<Integer> similarPids = recommendationApiClient.getPidsVisualRecommendations(pid, brand.name, country);
        // No usable recommendations: nothing to load
        if (similarPids.isEmpty() || similarPids.contains(null)) {
            return null;
        }

        // Replaces the provider that the constructor left null, and it must be assigned before
        // create() receives it; the lambda captures this call's similarPids, so a later call
        // rebinds it to new ids.
        requestBuilderProvider = () -> factory.getPidsBuilder(initialLimit, initialOffset, similarPids, onSale);
        // filterState is inherited from the base class, so the current filters are applied on top
        // of the recommended ids.
        return requestBuilderFactory.create(requestBuilderProvider, filterState, country, language)
                .getProductSummariesAndFilterMetadata(country, language);
    }

    private RecommendationVisualFilterableUiFlow(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory,
                                                 CountryOldAppSetting countryOldAppSetting,
                                                 LanguageOldAppSetting languageOldAppSetting,
                                                 ProductSummariesBuilderInjectionFactory factory,
                                                 Integer pid,
                                                 Integer limit,
                                                 Integer offset,
                                                 boolean onSale, Brand brand, RecommendationApiClient recommendationApiClient) {
        // Passes no builder provider yet, because the id list exists only after the recommendation
        // call.
        super(requestBuilderFactory, countryOldAppSetting, languageOldAppSetting, ListType.PID_LIST, null);
        this.factory = factory;
        this.pid = pid;
        this.initialLimit = limit;
        this.initialOffset = offset;
        this.onSale = onSale;
        this.brand = brand;
        this.recommendationApiClient = recommendationApiClient;
    }

    /**
     * Holds dependencies shared by every flow, so callers supply only the per-screen pid, paging
     * values and sale flag.
     */
    public static class Factory {

        private final SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory;
        private final CountryOldAppSetting countryOldAppSetting;
        private final LanguageOldAppSetting languageOldAppSetting;
        private final ProductSummariesBuilderInjectionFactory injectionFactory;
        private final Brand brand;
        private final RecommendationApiClient recommendationApiClient;

        @Inject
        public Factory(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory,
                       CountryOldAppSetting countryOldAppSetting,
                       LanguageOldAppSetting languageOldAppSetting,
                       ProductSummariesBuilderInjectionFactory injectionFactory,
                       Brand brand,
                       RecommendationApiClient recommendationApiClient) {
            this.requestBuilderFactory = requestBuilderFactory;
            this.countryOldAppSetting = countryOldAppSetting;
            this.languageOldAppSetting = languageOldAppSetting;
            this.injectionFactory = injectionFactory;
            this.brand = brand;
            this.recommendationApiClient = recommendationApiClient;
        }

        /**
         * Convenience overload that fills in FilterState.defaultLimit and
         * FilterState.defaultOffset.
         */
        public RecommendationVisualFilterableUiFlow create(Integer pid, boolean onSale) {
            return create(
                    pid,
                    FilterState.defaultLimit,
                    FilterState.defaultOffset,
                    onSale);
        }

        /**
         * Each call builds a new, independent flow; the primitive onSale is boxed into the flow's
         * Boolean field.
         */
        public RecommendationVisualFilterableUiFlow create(Integer pid, Integer limit, Integer offset, boolean onSale) {
            return new RecommendationVisualFilterableUiFlow(
                    requestBuilderFactory,
                    countryOldAppSetting,
                    languageOldAppSetting,
                    injectionFactory,
                    pid,
                    limit,
                    offset,
                    onSale,
                    brand,
                    recommendationApiClient);
        }
    }
}
