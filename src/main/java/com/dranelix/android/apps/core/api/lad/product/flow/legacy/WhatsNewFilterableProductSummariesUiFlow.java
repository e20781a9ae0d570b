/*
 * Builds filterable product-summary flows for the WHATS_NEW list type. The flow hands three things
 * up to BaseFilterableProductSummariesUiFlow: the shared request builder factory, the country and
 * language settings, and a supplier that asks ProductSummariesBuilderInjectionFactory for a
 * what's-new builder. The nested Factory is built once with the injected dependencies. Callers
 * then pass only the per-flow values: which WhatsNew, the limit, the offset and the on-sale flag.
 * Its two-argument create fills the limit and offset from the FilterState defaults.
 */
package com.dranelix.android.apps.core.api.lad.product.flow.legacy;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.lad.client.builder.WhatsNew;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState;

import javax.inject.Inject;

public class WhatsNewFilterableProductSummariesUiFlow extends BaseFilterableProductSummariesUiFlow {

    /**
     * The constructor is protected, so code outside the package and its subclasses gets instances
     * through Factory.create.
     */
    protected WhatsNewFilterableProductSummariesUiFlow(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory,
                                                       CountryOldAppSetting countryOldAppSetting,
                                                       LanguageOldAppSetting languageOldAppSetting,
                                                       ProductSummariesBuilderInjectionFactory factory,
                                                       WhatsNew whatsNew,
                                                       Integer initialLimit,
                                                       Integer initialOffset,
                                                       Boolean onSale) {

        // The lambda captures whatsNew, initialLimit, initialOffset and onSale, and does no work
        // until the base class calls it. Every call runs getWhatsNewBuilder again with the same
        // captured values. When and how often that happens is decided by the base class.
        super(requestBuilderFactory,
                countryOldAppSetting,
                languageOldAppSetting,
                ListType.WHATS_NEW,
                () -> factory.getWhatsNewBuilder(whatsNew,
                        initialLimit,
                        initialOffset,
                        onSale));
    }

    /**
     * Holds the dependencies injected once, so that create only needs the values that change from
     * one flow to the next.
     */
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
         * Shortcut that starts the flow at FilterState.defaultLimit and FilterState.defaultOffset
         * instead of values chosen by the caller.
         */
        public WhatsNewFilterableProductSummariesUiFlow create(WhatsNew whatsNew,
                                                               Boolean onSale) {

            // Integer.valueOf boxes the default values so that this call resolves to the
            // four-argument overload with its Integer parameters.
            return create(whatsNew,
                    Integer.valueOf(FilterState.defaultLimit),
                    Integer.valueOf(FilterState.defaultOffset),
                    onSale);

        }

        /**
         * Each call returns a new flow. Every flow made by the same Factory shares that Factory's
         * request builder factory, settings and injection factory.
         */
        public WhatsNewFilterableProductSummariesUiFlow create(WhatsNew whatsNew,
                                                               Integer initialLimit,
                                                               Integer initialOffset,
                                                               Boolean onSale) {

            return new WhatsNewFilterableProductSummariesUiFlow(requestBuilderFactory,
                    countryOldAppSetting,
                    languageOldAppSetting,
                    injectionFactory,
                    whatsNew,
                    initialLimit,
                    initialOffset,
                    onSale);
        }
    }
}
