/*
 * Exposes the legacy country observables' list of exchange currencies as a UI flow. The observable
 * is fetched once in the public constructor and handed to ObservableUiFlow.
 */
package com.dranelix.android.apps.ui.flow.country;

import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.apps.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.country.pojo.ExchangeCurrency;

import java.util.List;

public class ExchangeCurrenciesFlow extends ObservableUiFlow<List<ExchangeCurrency>> {

    public ExchangeCurrenciesFlow(CountryOldObservables observables) {
        super(observables.getExchangeCurrencies());
    }
}
