package com.dranelix.android.base.ui.flow.country;

import com.dranelix.android.base.core.rx.observable.api.CountryObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;

import javax.inject.Inject;

/** The device's country and the countries served, for the first start's country choice. */
public class CountryOnBoardingFlow extends ObservableUiFlow<CountryOnBoarding> {

    @Inject
    public CountryOnBoardingFlow(CountryObservables observables) {
        super(observables.getOnBoardingCountriesObservable());
    }
}
