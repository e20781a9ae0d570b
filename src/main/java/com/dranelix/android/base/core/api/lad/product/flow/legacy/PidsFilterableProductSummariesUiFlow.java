/*
 * Builds product-summary flows of ListType.PID_LIST that load a caller-given list of product ids,
 * with an onSale flag passed along. The nested Factory stores four shared dependencies. Its two
 * create overloads supply either default or explicit limit and offset, then call the protected
 * constructor. That constructor hands the base class a lambda that asks
 * ProductSummariesBuilderInjectionFactory for a pids builder whenever the base class invokes it.
 */
package com.dranelix.android.base.core.api.lad.product.flow.legacy;

import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState;

import java.util.List;

import javax.inject.Inject;

/**
 * An implementation of {@link BaseFilterableProductSummariesUiFlow} that loads items for a given ID in list
 *
 */
public class PidsFilterableProductSummariesUiFlow extends BaseFilterableProductSummariesUiFlow {

    protected PidsFilterableProductSummariesUiFlow(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory,
                                                   CountryOldAppSetting countryOldAppSetting,
                                                   LanguageOldAppSetting languageOldAppSetting,
                                                   ProductSummariesBuilderInjectionFactory factory,
                                                   List<Integer> pids,
                                                   Integer initialLimit,
                                                   Integer initialOffset,
                                                   Boolean onSale) {
        // getPidsBuilder takes limit and offset before the pid list, unlike this constructor's
        // parameter order, so keep that order when editing the call. The lambda captures the pids
        // list reference, so changes the caller makes before it runs are visible to it.
        super(requestBuilderFactory, countryOldAppSetting, languageOldAppSetting, ListType.PID_LIST, () -> factory.getPidsBuilder(initialLimit, initialOffset, pids, onSale));
    }

    public static class Factory {
        private final SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory;
        private final CountryOldAppSetting countryOldAppSetting;
        private final LanguageOldAppSetting languageOldAppSetting;
        private final ProductSummariesBuilderInjectionFactory injectionFactory;

        /**
         * Receives the dependencies that every flow this Factory creates will share.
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

        public PidsFilterableProductSummariesUiFlow create(List<Integer> pids, Boolean onSale) {
            // For example, create(ids, true) becomes create(ids, FilterState.defaultLimit,
            // FilterState.defaultOffset, true).
            return create(pids, FilterState.defaultLimit, FilterState.defaultOffset, onSale);
        }

        public PidsFilterableProductSummariesUiFlow create(List<Integer> pids, Integer initialLimit, Integer initialOffset, Boolean onSale) {
            // Nothing is checked here; a null or empty pids list and a null onSale are passed on
            // as is.
            return new PidsFilterableProductSummariesUiFlow(
                    requestBuilderFactory,
                    countryOldAppSetting,
                    languageOldAppSetting,
                    injectionFactory,
                    pids,
                    initialLimit,
                    initialOffset, onSale);
        }
    }
}
