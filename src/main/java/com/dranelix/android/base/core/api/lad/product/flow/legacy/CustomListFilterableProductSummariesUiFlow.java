/*
 * Configures the filterable base flow for a custom list identified by a URL key: the filter state
 * is tagged ListType.CUSTOM_LIST, and the builder provider lambda requests a custom-list builder
 * with the key, limit, offset and discount flag fixed at construction. The base class uses that
 * lambda on each fetch to build the request. The nested Factory holds the injected dependencies
 * and creates flows, using FilterState defaults when no limit or offset is given.
 */
package com.dranelix.android.base.core.api.lad.product.flow.legacy;

import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState;

import javax.inject.Inject;

public class CustomListFilterableProductSummariesUiFlow extends BaseFilterableProductSummariesUiFlow{

    protected CustomListFilterableProductSummariesUiFlow(SummariesAndFilterMetadataRequestBuilder.Factory javaBuilderFactory,
                                                         CountryOldAppSetting countryOldAppSetting,
                                                         LanguageOldAppSetting languageOldAppSetting,
                                                         ProductSummariesBuilderInjectionFactory builderInjectionFactory,
                                                         String customListUrlKey, Integer initialLimit, Integer initialOffset, Boolean showDiscountedProducts) {
        // showDiscountedProducts stays a boxed Boolean from Factory to lambda, so a null from the
        // caller reaches getCustomListBuilder unchanged.
        super(javaBuilderFactory, countryOldAppSetting, languageOldAppSetting, ListType.CUSTOM_LIST, () -> builderInjectionFactory.getCustomListBuilder(customListUrlKey, initialLimit, initialOffset, showDiscountedProducts));
    }

    public static class Factory {

        private final SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory;
        private final CountryOldAppSetting countryOldAppSetting;
        private final LanguageOldAppSetting languageOldAppSetting;
        private final ProductSummariesBuilderInjectionFactory injectionFactory;

        @Inject
        public Factory(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory, CountryOldAppSetting countryOldAppSetting,
                       LanguageOldAppSetting languageOldAppSetting, ProductSummariesBuilderInjectionFactory injectionFactory) {
            this.requestBuilderFactory = requestBuilderFactory;
            this.countryOldAppSetting = countryOldAppSetting;
            this.languageOldAppSetting = languageOldAppSetting;
            this.injectionFactory = injectionFactory;
        }

        /**
         * Delegates with FilterState.defaultLimit and defaultOffset.
         */
        public CustomListFilterableProductSummariesUiFlow create(String customListUrlKey, Boolean showDiscountedProducts) {
            return create(customListUrlKey, FilterState.defaultLimit, FilterState.defaultOffset, showDiscountedProducts);
        }

        /**
         * Builds a new flow on each call; nothing is cached or shared between flows apart from the
         * injected dependencies.
         */
        public CustomListFilterableProductSummariesUiFlow create(String customListUrlKey, Integer initialLimit, Integer initialOffset, Boolean showDiscountedProducts) {
            return new CustomListFilterableProductSummariesUiFlow(requestBuilderFactory, countryOldAppSetting, languageOldAppSetting,
                                                                    injectionFactory, customListUrlKey, initialLimit, initialOffset, showDiscountedProducts);
        }
    }

}
