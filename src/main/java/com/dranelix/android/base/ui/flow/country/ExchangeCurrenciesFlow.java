/*
 * Exposes the legacy exchange-currency list as an ObservableUiFlow, taking the observable from
 * CountryOldObservables at construction.
 */
package com.dranelix.android.base.ui.flow.country;

import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.country.pojo.ExchangeCurrency;

import java.util.List;

public class ExchangeCurrenciesFlow extends ObservableUiFlow<List<ExchangeCurrency>> {

    public ExchangeCurrenciesFlow(final CountryOldObservables countryObservables) {
        // getExchangeCurrencies() is called only once, here in the constructor.
        super(countryObservables.getExchangeCurrencies());
    }
}
