/*
 * Binds the generic country-change flow to CountryAll results. Each ChannelAndCountryIso request
 * is split into its channel and country ISO code and passed to the legacy country observables, and
 * the resulting observable is wrapped by RxUtils.async.
 */
package com.dranelix.android.apps.ui.flow.country;

import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.country.pojo.CountryAll;

import rx.Observable;

public class ChangeCountrySubjectFlow extends ChangeCountrySubjectUiFlow<CountryAll> {

    ChangeCountrySubjectFlow(CountryOldObservables observables) {
        super(channelAndCountryIso -> getAsyncObservable(observables, channelAndCountryIso));
    }

    private static Observable<CountryAll> getAsyncObservable(CountryOldObservables observables, ChannelAndCountryIso channelAndCountryIso) {
        return RxUtils.async(observables.getChangeCurrentCountryObservable(channelAndCountryIso.channel, channelAndCountryIso.countryIso));
    }
}
