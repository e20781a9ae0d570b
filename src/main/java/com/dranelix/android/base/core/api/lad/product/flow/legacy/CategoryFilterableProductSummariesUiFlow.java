/*
 * Specializes the filterable base flow for category lists: the filter state is tagged
 * ListType.CATEGORY, and the builder provider lambda asks the injection factory for a category
 * builder with the given ids, limit, offset and discount flag. The base class passes that lambda
 * to the request builder factory on each fetch, so these inputs are fixed at construction. The
 * nested Factory holds the injected dependencies, and its four create overloads all lead to one,
 * filling in FilterState defaults for limit and offset and wrapping a single id in a list.
 */
package com.dranelix.android.base.core.api.lad.product.flow.legacy;

import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CategoryFilterableProductSummariesUiFlow extends BaseFilterableProductSummariesUiFlow {

    protected CategoryFilterableProductSummariesUiFlow(SummariesAndFilterMetadataRequestBuilder.Factory javaBuilderFactory,
                                                       CountryOldAppSetting countryOldAppSetting,
                                                       LanguageOldAppSetting languageOldAppSetting,
                                                       ProductSummariesBuilderInjectionFactory builderInjectionFactory,
                                                       List<Integer> categoryIdList, Integer initialLimit,
                                                       Integer initialOffset, Boolean showDiscountedProducts) {
        // The lambda captures categoryIdList by reference, so later changes the caller makes to
        // that list reach builders created afterwards.
        super(javaBuilderFactory, countryOldAppSetting, languageOldAppSetting, ListType.CATEGORY, () -> builderInjectionFactory.getCategoryBuilder(categoryIdList, initialLimit, initialOffset, showDiscountedProducts));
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
         * Wraps the id in a mutable ArrayList and uses FilterState.defaultLimit and defaultOffset,
         * so create(12, false) becomes create([12], defaultLimit, defaultOffset, false).
         */
        public CategoryFilterableProductSummariesUiFlow create(int categoryId, boolean showDiscountedProducts) {
            return create(new ArrayList<>(Collections.singletonList (categoryId)), FilterState.defaultLimit, FilterState.defaultOffset, showDiscountedProducts);
        }

        /**
         * Like the previous overload, but the caller chooses the limit and offset.
         */
        public CategoryFilterableProductSummariesUiFlow create(int categoryId, Integer requestedLimit, Integer requestedOffset, boolean showDiscountedProducts) {
            return create(new ArrayList<>(Collections.singletonList (categoryId)), requestedLimit, requestedOffset, showDiscountedProducts);
        }

        /**
         * The caller's list is passed on without copying.
         */
        public CategoryFilterableProductSummariesUiFlow create(List<Integer> categoryIdList, boolean showDiscountedProducts) {
            return create(categoryIdList, FilterState.defaultLimit, FilterState.defaultOffset, showDiscountedProducts);
        }

        /**
         * Every other overload ends here; null limit or offset values are passed through
         * unchanged.
         */
        public CategoryFilterableProductSummariesUiFlow create(List<Integer> categoryIdList, Integer requestedLimit, Integer requestedOffset, boolean showDiscountedProducts) {
            return new CategoryFilterableProductSummariesUiFlow(requestBuilderFactory, countryOldAppSetting, languageOldAppSetting,
                    injectionFactory, categoryIdList, requestedLimit, requestedOffset, showDiscountedProducts);
        }
    }
}
