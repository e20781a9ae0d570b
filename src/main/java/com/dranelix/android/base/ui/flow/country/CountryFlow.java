/*
 * Exposes the current country's CountryAll data as an injectable UI flow, taking the observable
 * from the legacy country observables once per instance, when it is constructed.
 */
package com.dranelix.android.base.ui.flow.country;

import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.country.pojo.CountryAll;

import javax.inject.Inject;

public class CountryFlow extends ObservableUiFlow<CountryAll> {

    @Inject
    public CountryFlow(CountryOldObservables observables) {
        super(observables.getCurrentCountryAllObservable());
    }
}
