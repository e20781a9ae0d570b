/*
 * Wraps the exchange-rate observable for one base value; the observable yields a map from String
 * keys to Float values. The constructor needs a base value at runtime and has no @Inject mark. The
 * injected Factory therefore holds the CountryOldObservables and supplies it when create(base) is
 * called.
 */
package com.dranelix.android.base.ui.flow.country;

import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;

import java.util.Map;

import javax.inject.Inject;

public class ExchangeRatesFlow extends ObservableUiFlow<Map<String, Float>> {
    public ExchangeRatesFlow(CountryOldObservables observables, String base) {
        super(observables.getExchangeRates(base));
    }

    public static class Factory {
        private final CountryOldObservables countryObservables;

        @Inject
        public Factory(CountryOldObservables countryObservables) {
            this.countryObservables = countryObservables;
        }

        public ExchangeRatesFlow create(String base) {
            return new ExchangeRatesFlow(countryObservables, base);
        }
    }
}
