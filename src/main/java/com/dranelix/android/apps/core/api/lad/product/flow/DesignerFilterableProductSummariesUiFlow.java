/*
 * Builds a product-summary UI flow for one or more designers, optionally dropping the products an
 * item identifier already points at. The constructor hands the base class the DESIGNER list type
 * and a lambda that, when the base class calls it, asks the injection factory for a designer
 * builder with the captured ids, limit, offset and sale flag. getSummariesAndFilterMetadata
 * post-processes the base result by filtering its summaries in place. The nested Factory keeps the
 * injected shared dependencies, so callers only supply per-flow arguments; every overload of
 * create routes to the list-based version that takes an explicit limit and offset.
 */
package com.dranelix.android.apps.core.api.lad.product.flow;

import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.android.apps.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadata;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState;
import com.dranelix.api.client.lad.pojo.product.Summaries;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class DesignerFilterableProductSummariesUiFlow extends BaseFilterableProductSummariesUiFlow {

    /**
     * Optional. When null, getSummariesAndFilterMetadata returns the base result unchanged.
     */
    private ItemIdentifier itemIdentifier;

    protected DesignerFilterableProductSummariesUiFlow(
            SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory,
            CountryAppSetting countryAppSetting,
            LanguageAppSetting languageAppSetting,
            ProductSummariesBuilderInjectionFactory factory,
            List<Integer> designerIdList,
            Integer initialLimit,
            Integer initialOffset,
            Boolean onSale,
            ItemIdentifier itemIdentifier) {
        // The lambda means getDesignerBuilder is not called here but whenever the base class
        // invokes it, each time with the same captured arguments.
        super(requestBuilderFactory, countryAppSetting, languageAppSetting, ListType.DESIGNER, () -> factory.getDesignerBuilder(designerIdList, initialLimit, initialOffset, onSale));
        this.itemIdentifier = itemIdentifier;
    }

    @Override
    protected SummariesAndFilterMetadata getSummariesAndFilterMetadata() {
        // The filter below changes this same object through setSummaries, so the caller receives
        // the base result with a narrowed summaries list.
        final SummariesAndFilterMetadata summariesAndFilterMetadata = super.getSummariesAndFilterMetadata();
        if (itemIdentifier != null) {
            // Leave out the products the item identifier already refers to
            final List<Summaries> summariesList = summariesAndFilterMetadata.getSummaries();
            final List<Summaries> cleanSummariesList = new ArrayList<>();
            for (Summaries summary : summariesList) {
                // A summary is kept only if its product id differs from both pids. For example,
                // with pids 10 and 20 and summaries for 10, 15 and 20, only 15 is kept.
                if (summary.getProductId() != itemIdentifier.getFirstPid() && summary.getProductId() != itemIdentifier.getSecondPid()) {
                    cleanSummariesList.add(summary);
                }
            }
            // Replaces the list instead of removing entries while iterating, which avoids changing
            // the list the loop is reading.
            summariesAndFilterMetadata.setSummaries(cleanSummariesList);
        }
        return summariesAndFilterMetadata;
    }

    /**
     * Holds the four shared dependencies once, so each create call needs only the designer,
     * paging, sale and exclusion arguments.
     */
    public static class Factory {

        private final SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory;
        private final CountryAppSetting countryAppSetting;
        private final LanguageAppSetting languageAppSetting;
        private final ProductSummariesBuilderInjectionFactory injectionFactory;

        @Inject
        public Factory(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory,
                CountryAppSetting countryAppSetting,
                LanguageAppSetting languageAppSetting,
                ProductSummariesBuilderInjectionFactory injectionFactory) {

            this.requestBuilderFactory = requestBuilderFactory;
            this.countryAppSetting = countryAppSetting;
            this.languageAppSetting = languageAppSetting;
            this.injectionFactory = injectionFactory;
        }

        public DesignerFilterableProductSummariesUiFlow create(int designerId, Boolean onSale, ItemIdentifier itemIdentifier) {
            // Arrays.asList wraps the single id in a fixed-size one-element list. Limit and offset
            // fall back to the FilterState defaults.
            return create(Arrays.asList(designerId), FilterState.defaultLimit, FilterState.defaultOffset, onSale, itemIdentifier);
        }

        public DesignerFilterableProductSummariesUiFlow create(int designerId, Integer initialLimit, Integer initialOffset, Boolean onSale, ItemIdentifier itemIdentifier) {
            return create(Arrays.asList(designerId), initialLimit, initialOffset, onSale, itemIdentifier);
        }

        public DesignerFilterableProductSummariesUiFlow create(List<Integer> designerIds, Boolean onSale, ItemIdentifier itemIdentifier) {
            return create(designerIds, FilterState.defaultLimit, FilterState.defaultOffset, onSale, itemIdentifier);
        }

        /**
         * All other overloads end here. Null onSale, limit or offset values are passed on to the
         * builder lambda unchanged.
         */
        public DesignerFilterableProductSummariesUiFlow create(List<Integer> designerIds, Integer initialLimit, Integer initialOffset, Boolean onSale, ItemIdentifier itemIdentifier) {
            return new DesignerFilterableProductSummariesUiFlow(requestBuilderFactory, countryAppSetting, languageAppSetting, injectionFactory, designerIds, initialLimit, initialOffset, onSale, itemIdentifier);
        }
    }
}
