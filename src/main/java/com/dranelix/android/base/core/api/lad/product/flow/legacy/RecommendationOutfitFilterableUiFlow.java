/*
 * Loads a filterable product list of outfit recommendations for one product. The nested Factory
 * creates a flow per pid and reads the channel from the country setting at that moment. On each
 * fetch, the recommendation client returns outfit pids for the pid, slot-queue flag, channel and
 * brand. The pids are de-duplicated, capped at MAX_PIDS and requested through the inherited filter
 * state. When an item identifier is set, that item's own products are then removed from the
 * summaries. An empty pid list, or one containing null, yields null.
 */
package com.dranelix.android.base.core.api.lad.product.flow.legacy;

import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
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

public class RecommendationOutfitFilterableUiFlow extends BaseFilterableProductSummariesUiFlow {

    /**
     * Cap on distinct pids sent in one request. Duplicates never count toward it, and distinct
     * pids beyond it are dropped.
     */
    private static final int MAX_PIDS = 100;
    private final Integer pid;
    private final Integer initialLimit;
    private final Integer initialOffset;
    private final Boolean onSale;
    private final Brand brand;
    private final Channel channel;
    private final RecommendationApiClient recommendationApiClient;
    private final ProductSummariesBuilderInjectionFactory factory;
    private boolean includeSlotQueues;
    /**
     * When non-null, the products with its first and second pid are filtered out of the results.
     * Null keeps the summaries as returned.
     */
    private ItemIdentifier itemIdentifier;

    private RecommendationOutfitFilterableUiFlow(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory,
                                                 CountryOldAppSetting countryOldAppSetting,
                                                 LanguageOldAppSetting languageOldAppSetting,
                                                 ProductSummariesBuilderInjectionFactory factory,
                                                 Integer pid,
                                                 Integer initialLimit,
                                                 Integer initialOffset,
                                                 Boolean onSale,
                                                 boolean includeSlotQueues,
                                                 ItemIdentifier itemIdentifier,
                                                 Brand brand,
                                                 Channel channel,
                                                 RecommendationApiClient recommendationApiClient) {
        // The list type is always PID_LIST. The request builder provider is installed on each
        // fetch, not here.
        super(requestBuilderFactory, countryOldAppSetting, languageOldAppSetting, ListType.PID_LIST,null);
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
        // Stays null when the pid list is unusable, and that null is what the method returns.
        SummariesAndFilterMetadata summariesAndFilterMetadata = null;
        String countryIso = countryOldAppSetting.get().getCountryIso();
        Language language = languageOldAppSetting.get();
        // The channel was fixed when the flow was created, while country and language above are
        // read on every fetch.
        List<Integer> pids = recommendationApiClient.getOutfits(pid, includeSlotQueues, channel, brand);
        // For example, [] or [4, null] skips all requests and returns null.
        if(!pids.isEmpty() && !pids.contains(null)) {
            List<Integer> uniquePids = new ArrayList<>();
            // Keeps the first occurrence of each pid in order: [5, 7, 5, 9] becomes [5, 7, 9]. The
            // loop variable shadows the pid field, which is not used inside the loop.
            for (Integer pid : pids) {
                // Once 100 distinct pids are kept, the size check rejects every later pid.
                // contains therefore scans at most MAX_PIDS entries.
                if (!uniquePids.contains(pid) && uniquePids.size() < MAX_PIDS) {
                    uniquePids.add(pid);
                }
            }

            // The lambda captures the de-duplicated list, not the raw response, and replaces any
            // provider from an earlier fetch.
            requestBuilderProvider = ()-> factory.getPidsBuilder(initialLimit, initialOffset, uniquePids, onSale);

            // The steps below call getSummaries on this result directly, so this call is expected
            // to return metadata with a summaries list.
            summariesAndFilterMetadata = requestBuilderFactory.create(requestBuilderProvider, filterState)
                    .getProductSummariesAndFilterMetadata(countryIso, language);

            List<Summaries> summariesList = summariesAndFilterMetadata.getSummaries();
            List<Summaries> cleanSummariesList = new ArrayList<>();

            boolean setItemFound = false;
            if (itemIdentifier != null) {
                // Drop the products that belong to the set item itself
                for(Summaries summary: summariesList) {
                    // A summary is dropped when its product id equals either identifier pid. With
                    // pids 10 and 11, the summaries 10, 12, 11, 13 leave 12, 13 and set
                    // setItemFound.
                    if (summary.getProductId() != itemIdentifier.getFirstPid() && summary.getProductId() != itemIdentifier.getSecondPid()) {
                        cleanSummariesList.add(summary);
                    } else {
                        setItemFound = true;
                    }
                }

                // If neither identifier pid appeared, the last summary is removed instead. With
                // pids 10 and 11, the summaries 12, 13, 14 become 12, 13. An empty list is left
                // untouched.
                if (!setItemFound && !cleanSummariesList.isEmpty()) {
                    cleanSummariesList.remove(cleanSummariesList.size()-1);
                }
            } else {
                // Without an identifier, the fetched list is reused as the same List instance,
                // unfiltered.
                cleanSummariesList = summariesList;
            }

            // Replaces the summaries on the fetched metadata object itself, so the returned object
            // carries the filtered list.
            summariesAndFilterMetadata.setSummaries(cleanSummariesList);
        }

        return summariesAndFilterMetadata;
    }

    /**
     * Holds the injected dependencies shared by every flow it creates. Callers supply only
     * per-flow values.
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
        public RecommendationOutfitFilterableUiFlow create(Integer pid,
                                                           Boolean onSale,
                                                           boolean includeSlotQueues,
                                                           ItemIdentifier itemIdentifier) {
            return create(pid, FilterState.defaultLimit, FilterState.defaultOffset, onSale, includeSlotQueues, itemIdentifier);
        }

        public RecommendationOutfitFilterableUiFlow create(Integer pid,
                                                           Integer initialLimit,
                                                           Integer initialOffset,
                                                           Boolean onSale,
                                                           boolean includeSlotQueues,
                                                           ItemIdentifier itemIdentifier) {
            // The channel is read from the country setting now, so a later country change does not
            // alter this flow's channel, though its country code is re-read on every fetch. pid,
            // limit and offset share the Integer type, so their order here must match the
            // constructor's parameters.
            return new RecommendationOutfitFilterableUiFlow(requestBuilderFactory,
                    countryOldAppSetting,
                    languageOldAppSetting,
                    injectionFactory,
                    pid,
                    initialLimit,
                    initialOffset,
                    onSale,
                    includeSlotQueues,
                    itemIdentifier,
                    brand,
                    countryOldAppSetting.get().getChannel(),
                    recommendationApiClient);
        }
    }
}
