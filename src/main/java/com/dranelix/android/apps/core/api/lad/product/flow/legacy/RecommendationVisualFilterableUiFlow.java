/*
 * Loads a filterable product list of visual recommendations for one product id. The nested Factory
 * holds the injected dependencies and creates a separate flow for each pid, using the default
 * limit and offset when none are given. When the base flow asks for data,
 * getSummariesAndFilterMetadata asks the recommendation client for pids matching the source pid,
 * brand and current country. It then installs a request builder provider over those pids and runs
 * it with the inherited filter state. An empty pid list, or one containing null, yields null and
 * sends no product request.
 */
package com.dranelix.android.apps.core.api.lad.product.flow.legacy;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadata;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState;
import com.dranelix.api.client.recommendation.client.RecommendationApiClient;

import java.util.List;

import javax.inject.Inject;

public class RecommendationVisualFilterableUiFlow extends BaseFilterableProductSummariesUiFlow {

    /**
     * Source product whose visual recommendations are fetched. It is passed unchanged to the
     * recommendation client.
     */
    private final Integer pid;
    private final Integer initialLimit;
    private final Integer initialOffset;
    private final Boolean onSale;
    private ProductSummariesBuilderInjectionFactory factory;
    private Brand brand;
    private RecommendationApiClient recommendationApiClient;

    private RecommendationVisualFilterableUiFlow(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory,
                                                 CountryOldAppSetting countryOldAppSetting,
                                                 LanguageOldAppSetting languageOldAppSetting,
                                                 ProductSummariesBuilderInjectionFactory factory,
                                                 Integer pid,
                                                 Integer initialLimit,
                                                 Integer initialOffset,
                                                 boolean onSale,
                                                 Brand brand,
                                                 RecommendationApiClient recommendationApiClient) {
        // The list type is always PID_LIST and the last super argument is null. The request
        // builder provider is assigned on each fetch instead of here.
        super(requestBuilderFactory, countryOldAppSetting, languageOldAppSetting, ListType.PID_LIST,null);
        this.factory = factory;
        this.pid = pid;
        this.initialLimit = initialLimit;
        this.initialOffset = initialOffset;
        // The primitive onSale is boxed here, so this field is never null.
        this.onSale = onSale;
        this.brand = brand;
        this.recommendationApiClient = recommendationApiClient;
    }

    @Override
    protected SummariesAndFilterMetadata getSummariesAndFilterMetadata() {
        // Country and language are read on every fetch, so a settings change between fetches
        // affects the next request.
        String countryIso = countryOldAppSetting.get().getCountryIso();
        Language language = languageOldAppSetting.get();

        List<Integer> pids = recommendationApiClient.getPidsVisualRecommendations(pid, brand.name, countryIso);

        // For example, [] or [12, null] makes the method return null without a product request,
        // while [12, 34] goes on to request those two pids.
        if (!pids.isEmpty() && !pids.contains(null)) {
            // The lambda captures this fetch's pids and replaces any provider stored by an earlier
            // fetch. A new pid builder is made each time the provider is invoked.
            requestBuilderProvider = ()-> factory.getPidsBuilder(initialLimit, initialOffset, pids, onSale);
            // Combines the pid-based builder provider with the inherited filterState, then fetches
            // for the same country and language read above.
            return requestBuilderFactory.create(requestBuilderProvider, filterState)
                    .getProductSummariesAndFilterMetadata(countryIso, language);
        } else {
            // Null here means no usable recommendation ids were returned and no product request
            // was made.
            return null;
        }
    }

    /**
     * Holds the shared, injected dependencies so callers supply only per-flow values. Each create
     * call returns a new, independent flow.
     */
    public static class Factory {

        private final SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory;
        private final CountryOldAppSetting countryOldAppSetting;
        private final LanguageOldAppSetting languageOldAppSetting;
        private final ProductSummariesBuilderInjectionFactory injectionFactory;
        private final Brand brand;
        private final RecommendationApiClient recommendationApiClient;

        @Inject
        public Factory(final SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory,
                               final CountryOldAppSetting countryOldAppSetting,
                               final LanguageOldAppSetting languageOldAppSetting,
                               final ProductSummariesBuilderInjectionFactory injectionFactory,
                               final Brand brand,
                               final RecommendationApiClient recommendationApiClient) {
            this.requestBuilderFactory = requestBuilderFactory;
            this.countryOldAppSetting = countryOldAppSetting;
            this.languageOldAppSetting = languageOldAppSetting;
            this.injectionFactory = injectionFactory;
            this.brand = brand;
            this.recommendationApiClient = recommendationApiClient;
        }

        /**
         * Shorthand that starts at FilterState.defaultLimit and FilterState.defaultOffset.
         */
        public RecommendationVisualFilterableUiFlow create(Integer pid,
                                                    boolean onSale) {
            return create(pid, FilterState.defaultLimit, FilterState.defaultOffset, onSale);
        }

        public RecommendationVisualFilterableUiFlow create(Integer pid,
                                                    Integer initialLimit,
                                                    Integer initialOffset,
                                                    boolean onSale) {
            // pid, initialLimit and initialOffset are all Integer, so swapping them in this call
            // would still compile. Keep the order identical to the private constructor's
            // parameters.
            return new RecommendationVisualFilterableUiFlow(requestBuilderFactory,
                    countryOldAppSetting,
                    languageOldAppSetting,
                    injectionFactory,
                    pid,
                    initialLimit,
                    initialOffset,
                    onSale,
                    brand,
                    recommendationApiClient);
        }
    }
}
