/*
 * Exposes the current Country as an injectable UI flow, reading the observable from
 * CountryObservables once per instance, at construction.
 */
package com.dranelix.android.base.ui.flow.country;

import com.dranelix.android.base.core.rx.observable.api.CountryObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.sdk.country.model.Country;

import javax.inject.Inject;

public class CurrentCountryFlow extends ObservableUiFlow<Country> {

    @Inject
    public CurrentCountryFlow(CountryObservables observables) {
        super(observables.getCurrentCountryObservable());
    }
}
