/*
 * Builds a product-summary UI flow for the EIP_PREVIEW list type, chosen by an item visibility
 * plus an optional custom list name. It keeps no state of its own: the constructor only forwards
 * the shared dependencies and a lambda that, when the base class invokes it, fetches an EIP
 * preview builder from the injection factory with the captured visibility, limit, offset and
 * custom list. The nested Factory holds the injected dependencies, and its three create overloads
 * all end in the four-argument version.
 */
package com.dranelix.android.apps.core.api.lad.product.flow;

import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.api.client.lad.client.ItemVisibility;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState;

import javax.inject.Inject;

public class EIPPreviewFilterableProductSummariesUiFlow extends BaseFilterableProductSummariesUiFlow {

    protected EIPPreviewFilterableProductSummariesUiFlow(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory, CountryAppSetting countryAppSetting, LanguageAppSetting languageAppSetting, ProductSummariesBuilderInjectionFactory factory, ItemVisibility visibility, Integer initialLimit, Integer initialOffset, String customList) {
        // getEIPPreviewBuilder runs only when the base class calls this lambda, and every call
        // reuses the same captured arguments.
        super(requestBuilderFactory, countryAppSetting, languageAppSetting, ListType.EIP_PREVIEW, () -> factory.getEIPPreviewBuilder(visibility, initialLimit, initialOffset, customList));
    }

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

        /**
         * Uses the FilterState default paging values and passes null as the custom list, which is
         * forwarded to getEIPPreviewBuilder unchanged.
         */
        public EIPPreviewFilterableProductSummariesUiFlow create(ItemVisibility visibility) {
            return create(visibility, FilterState.defaultLimit, FilterState.defaultOffset, null);
        }

        /**
         * Same defaults as the visibility-only overload, but forwards the caller's custom list.
         */
        public EIPPreviewFilterableProductSummariesUiFlow create(ItemVisibility visibility, String customList) {
            return create(visibility, FilterState.defaultLimit, FilterState.defaultOffset, customList);
        }

        /**
         * All create overloads funnel into this one, which alone calls the protected constructor.
         */
        public EIPPreviewFilterableProductSummariesUiFlow create(ItemVisibility visibility, Integer initialLimit, Integer initialOffset, String customList) {
            return new EIPPreviewFilterableProductSummariesUiFlow(requestBuilderFactory, countryAppSetting, languageAppSetting, injectionFactory, visibility, initialLimit, initialOffset, customList);
        }
    }
}
