/*
 * Builds product-summary flows of ListType.EIP_PREVIEW for a given ItemVisibility and an optional
 * custom list name. The nested Factory keeps four shared dependencies. Its create overloads fill
 * in the default limit, offset or customList, then call the protected constructor. That
 * constructor gives the base class a lambda that later calls getEIPPreviewBuilder with the
 * captured values. Results from the base class are not post-processed here.
 */
package com.dranelix.android.base.core.api.lad.product.flow.legacy;

import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.lad.client.ItemVisibility;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState;

import javax.inject.Inject;

/**
 * An implementation of {@link BaseFilterableProductSummariesUiFlow} that loads EIP preview items for a given visibility and user's currently selected country.
 *
 */
public class EIPPreviewFilterableProductSummariesUiFlow extends BaseFilterableProductSummariesUiFlow {

    protected EIPPreviewFilterableProductSummariesUiFlow(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory,
                                                         CountryOldAppSetting countryOldAppSetting,
                                                         LanguageOldAppSetting languageOldAppSetting,
                                                         ProductSummariesBuilderInjectionFactory factory,
                                                         ItemVisibility visibility,
                                                         Integer initialLimit,
                                                         Integer initialOffset,
                                                         String customList) {
        // The builder call is deferred inside the lambda. Visibility, limit, offset and customList
        // are captured exactly as given, including a null customList.
        super(requestBuilderFactory, countryOldAppSetting, languageOldAppSetting, ListType.EIP_PREVIEW, () -> factory.getEIPPreviewBuilder(visibility, initialLimit, initialOffset, customList));
    }

    public static class Factory {
        private final SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory;
        private final CountryOldAppSetting countryOldAppSetting;
        private final LanguageOldAppSetting languageOldAppSetting;
        private final ProductSummariesBuilderInjectionFactory injectionFactory;

        /**
         * Stores the dependencies that every flow created by this Factory shares; each create call
         * passes the same four references on.
         */
        @Inject
        public Factory(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory,
                CountryOldAppSetting countryOldAppSetting,
                LanguageOldAppSetting languageOldAppSetting, ProductSummariesBuilderInjectionFactory injectionFactory) {
            this.requestBuilderFactory = requestBuilderFactory;
            this.countryOldAppSetting = countryOldAppSetting;
            this.languageOldAppSetting = languageOldAppSetting;
            this.injectionFactory = injectionFactory;
        }

        public EIPPreviewFilterableProductSummariesUiFlow create(ItemVisibility visibility) {
            // Equivalent to create(visibility, FilterState.defaultLimit,
            // FilterState.defaultOffset, null), so no custom list is requested.
            return create(visibility, FilterState.defaultLimit, FilterState.defaultOffset, null);
        }

        public EIPPreviewFilterableProductSummariesUiFlow create(ItemVisibility visibility, String customList) {
            // Uses the same default paging as the one-argument overload but forwards the caller's
            // customList.
            return create(visibility, FilterState.defaultLimit, FilterState.defaultOffset, customList);
        }

        /**
         * Limit and offset are boxed Integers passed straight through with no checks, so null or
         * out-of-range values reach getEIPPreviewBuilder unchanged.
         */
        public EIPPreviewFilterableProductSummariesUiFlow create(ItemVisibility visibility, Integer initialLimit, Integer initialOffset, String customList) {
            return new EIPPreviewFilterableProductSummariesUiFlow(
                    requestBuilderFactory,
                    countryOldAppSetting,
                    languageOldAppSetting,
                    injectionFactory,
                    visibility,
                    initialLimit,
                    initialOffset, customList);
        }
    }
}
