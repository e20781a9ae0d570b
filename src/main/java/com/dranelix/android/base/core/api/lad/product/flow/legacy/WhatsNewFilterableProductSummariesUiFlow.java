/*
 * Builds a filterable product-summary flow of list type WHATS_NEW. Unlike the recommendation flow,
 * its request builder is fixed at construction: the constructor gives the base class a lambda that
 * asks ProductSummariesBuilderInjectionFactory for a whats-new builder with the given WhatsNew
 * value, limit, offset and sale flag. Factory holds the four shared dependencies and creates one
 * flow per call.
 */
package com.dranelix.android.base.core.api.lad.product.flow.legacy;

import javax.inject.Inject;

import com.dranelix.api.client.lad.client.builder.WhatsNew;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

public class WhatsNewFilterableProductSummariesUiFlow extends BaseFilterableProductSummariesUiFlow {

    /**
     * Protected, so only subclasses or same-package code can construct this directly; other
     * callers go through Factory.
     */
    protected WhatsNewFilterableProductSummariesUiFlow(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory,
                                                    CountryOldAppSetting countryOldAppSetting,
                                                    LanguageOldAppSetting languageOldAppSetting,
                                                    ProductSummariesBuilderInjectionFactory factory,
                                                    WhatsNew whatsNew,
                                                    Integer limit,
                                                    Integer offset,
                                                    Boolean onSale){
        // The lambda defers getWhatsNewBuilder until the base class invokes it, and every
        // invocation calls it again with the same captured whatsNew, limit, offset and onSale.
        super(requestBuilderFactory, countryOldAppSetting, languageOldAppSetting, ListType.WHATS_NEW,
                ()-> factory.getWhatsNewBuilder(whatsNew,
                        limit,
                        offset,
                        onSale));
    }

    public static class Factory {

        private final SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory;
        private final CountryOldAppSetting countryOldAppSetting;
        private final LanguageOldAppSetting languageOldAppSetting;
        private final ProductSummariesBuilderInjectionFactory injectionFactory;

        @Inject
        public Factory(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory,
                       CountryOldAppSetting countryOldAppSetting,
                       LanguageOldAppSetting languageOldAppSetting,
                       ProductSummariesBuilderInjectionFactory injectionFactory) {
            this.requestBuilderFactory = requestBuilderFactory;
            this.countryOldAppSetting = countryOldAppSetting;
            this.languageOldAppSetting = languageOldAppSetting;
            this.injectionFactory = injectionFactory;
        }

        /**
         * Overload using FilterState.defaultLimit and FilterState.defaultOffset; onSale is a
         * Boolean and is forwarded unchanged, including null.
         */
        public WhatsNewFilterableProductSummariesUiFlow create(WhatsNew whatsNew, Boolean onSale) {
            return create(whatsNew, FilterState.defaultLimit, FilterState.defaultOffset, onSale);
        }

        /**
         * Returns a new flow on every call; the flows share only the injected dependencies.
         */
        public WhatsNewFilterableProductSummariesUiFlow create(WhatsNew whatsNew, Integer limit, Integer offset, Boolean onSale) {
            return new WhatsNewFilterableProductSummariesUiFlow(
                    requestBuilderFactory,
                    countryOldAppSetting,
                    languageOldAppSetting,
                    injectionFactory,
                    whatsNew,
                    limit,
                    offset,
                    onSale);
        }
    }
}
