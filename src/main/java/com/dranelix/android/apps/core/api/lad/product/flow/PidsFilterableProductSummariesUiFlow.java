/*
 * Builds a product-summary UI flow for the PID_LIST list type, covering an explicit list of
 * product ids with an optional sale flag. The constructor gives the base class a lambda that, when
 * invoked, asks the injection factory for a pids builder with the captured values. The class adds
 * no state or overrides. Its nested Factory holds the injected dependencies, and its short create
 * overload fills in the FilterState default paging before calling the full one.
 */
package com.dranelix.android.apps.core.api.lad.product.flow;

import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState;

import java.util.List;

import javax.inject.Inject;

public class PidsFilterableProductSummariesUiFlow extends BaseFilterableProductSummariesUiFlow {

    protected PidsFilterableProductSummariesUiFlow(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory, CountryAppSetting countryAppSetting, LanguageAppSetting languageAppSetting, ProductSummariesBuilderInjectionFactory factory, List<Integer> pids, Integer initialLimit, Integer initialOffset, Boolean onSale) {
        // getPidsBuilder takes limit and offset before the pid list, unlike this constructor. Keep
        // that order in mind when changing either signature.
        super(requestBuilderFactory, countryAppSetting, languageAppSetting, ListType.PID_LIST, () -> factory.getPidsBuilder(initialLimit, initialOffset, pids, onSale));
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
         * Fills in FilterState.defaultLimit and defaultOffset. The pid list and sale flag are
         * passed on as given, including null.
         */
        public PidsFilterableProductSummariesUiFlow create(List<Integer> pids, Boolean onSale) {
            return create(pids, FilterState.defaultLimit, FilterState.defaultOffset, onSale);
        }

        public PidsFilterableProductSummariesUiFlow create(List<Integer> pids, Integer initialLimit, Integer initialOffset, Boolean onSale) {
            // The pid list is captured by the builder lambda as the same reference, so later
            // changes to it by the caller are seen when the base class invokes the lambda.
            return new PidsFilterableProductSummariesUiFlow(requestBuilderFactory, countryAppSetting, languageAppSetting, injectionFactory, pids, initialLimit, initialOffset, onSale);
        }
    }
}
