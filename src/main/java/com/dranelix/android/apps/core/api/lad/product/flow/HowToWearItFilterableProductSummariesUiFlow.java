/*
 * Loads product summaries for the outfits that the recommendation service builds around one
 * product. Factory captures the shared dependencies and creates one flow per product. It also
 * reads the channel from the current country setting at creation time. On each load,
 * getSummariesAndFilterMetadata asks RecommendationApiClient for outfit pids and removes repeats.
 * It then fetches summaries for those pids through a pid-list request builder. When an
 * ItemIdentifier is set, the result is trimmed before it is stored back.
 */
package com.dranelix.android.apps.core.api.lad.product.flow;

import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.android.apps.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadata;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState;
import com.dranelix.api.client.lad.pojo.product.Summaries;
import com.dranelix.api.client.recommendation.client.RecommendationApiClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HowToWearItFilterableProductSummariesUiFlow extends BaseFilterableProductSummariesUiFlow {

    private final ProductSummariesBuilderInjectionFactory factory;
    private final Integer pid;
    private final Integer initialLimit;
    private final Integer initialOffset;
    private final boolean onSale;
    private boolean includeSlotQueues;
    private ItemIdentifier itemIdentifier;
    private final Brand brand;
    private final Channel channel;
    private final RecommendationApiClient recommendationApiClient;

    protected HowToWearItFilterableProductSummariesUiFlow(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory, CountryAppSetting countryAppSetting, LanguageAppSetting languageAppSetting, ProductSummariesBuilderInjectionFactory factory, Integer pid, Integer initialLimit, Integer initialOffset, boolean onSale, boolean includeSlotQueues, ItemIdentifier itemIdentifier, Brand brand, Channel channel, RecommendationApiClient recommendationApiClient) {
        super(requestBuilderFactory, countryAppSetting, languageAppSetting, ListType.PID_LIST, null);
        this.factory = factory;
        this.pid = pid;
        this.initialLimit = initialLimit;
        this.initialOffset = initialOffset;
        this.onSale = onSale;
        this.includeSlotQueues = includeSlotQueues;
        this.itemIdentifier = itemIdentifier;
        this.brand = brand;
        this.channel = channel;
        this.recommendationApiClient = recommendationApiClient;
    }

    @Override
    protected SummariesAndFilterMetadata getSummariesAndFilterMetadata() {
        // Remains null, and is returned as null, when the recommendation call yields no pids or
        // any null pid.
        SummariesAndFilterMetadata summariesAndFilterMetadata = null;
        // The country ISO and language are read on every load, so later setting changes apply
        // here. The channel, by contrast, was fixed when the Factory created this flow.
        String countryIso = countryAppSetting.get().getCountryIso();
        Language language = languageAppSetting.get();

        // The includeSlotQueues flag, channel and brand are passed straight to the outfit lookup.
        List<Integer> pids = recommendationApiClient.getOutfits(pid, includeSlotQueues, channel, brand);

        if (!pids.isEmpty() && !pids.contains(null)) {
            // Keeps only the first occurrence of each pid while preserving order. For example, [5,
            // 7, 5, 9] becomes [5, 7, 9].
            List<Integer> uniquePids = new ArrayList<>();
            for (Integer pid : pids) {
                if (!uniquePids.contains(pid)) {
                    uniquePids.add(pid);
                }
            }
            // Stored in the inherited requestBuilderProvider field. The lambda captures uniquePids
            // along with the limit, offset and onSale given at creation.
            requestBuilderProvider = () -> factory.getPidsBuilder(initialLimit, initialOffset, uniquePids, onSale);
            // The inherited filterState is passed along with the builder, so the currently applied
            // filters take part in this request.
            summariesAndFilterMetadata = requestBuilderFactory.create(requestBuilderProvider, filterState).getProductSummariesAndFilterMetadata(countryIso, language);
            List<Summaries> summariesList = summariesAndFilterMetadata.getSummaries();
            List<Summaries> cleanSummariesList = new ArrayList<Summaries>();
            boolean setItemFound = false;

            // With an identifier, summaries whose product id is the identifier's first or second
            // pid are dropped, and setItemFound records whether any were dropped.
            if (itemIdentifier != null) {
                for (Summaries summary : summariesList) {
                    if (summary.getProductId() != itemIdentifier.getFirstPid() && summary.getProductId() != itemIdentifier.getSecondPid()) {
                        cleanSummariesList.add(summary);
                    } else {
                        setItemFound = true;
                    }
                }
                // If nothing was dropped, the last summary is removed instead. So a non-empty list
                // always loses at least one entry. For example, with summaries for 5, 7 and 9, an
                // identifier of 7 and 3 gives [5, 9], and an identifier of 1 and 2 gives [5, 7].
                if (!setItemFound && !cleanSummariesList.isEmpty()) {
                    cleanSummariesList.remove(cleanSummariesList.size()-1);
                }
            } else {
                // Without an identifier, the fetched list is reused as is.
                cleanSummariesList = summariesList;
            }


            summariesAndFilterMetadata.setSummaries(cleanSummariesList);
        }
        return summariesAndFilterMetadata;
    }

    /**
     * Holds the injected dependencies so callers supply only per-product values through create.
     */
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
         * Uses FilterState.defaultLimit and FilterState.defaultOffset for the first page.
         */
        public HowToWearItFilterableProductSummariesUiFlow create(Integer pid, boolean onSale, boolean includeSlotQueues, ItemIdentifier itemIdentifier) {
            return create(pid, FilterState.defaultLimit, FilterState.defaultOffset, onSale, includeSlotQueues, itemIdentifier);
        }

        public HowToWearItFilterableProductSummariesUiFlow create(Integer pid, Integer initialLimit, Integer initialOffset, boolean onSale, boolean includeSlotQueues, ItemIdentifier itemIdentifier) {
            // The channel is read from the country setting here, once per created flow, and not
            // again on later loads.
            return new HowToWearItFilterableProductSummariesUiFlow(requestBuilderFactory, countryAppSetting, languageAppSetting, injectionFactory, pid, initialLimit, initialOffset, onSale, includeSlotQueues, itemIdentifier, brand, countryAppSetting.get().getChannel(), recommendationApiClient);
        }
    }
}
