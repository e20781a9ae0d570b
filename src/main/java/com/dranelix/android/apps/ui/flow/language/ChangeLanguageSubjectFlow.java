/*
 * Binds the generic change-language subject flow to a country change: each ChannelAndCountryIso
 * fed into the flow becomes an asynchronous call for the new current country, and that call
 * produces the resulting CountryAll.
 */
package com.dranelix.android.apps.ui.flow.language;

import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.country.pojo.CountryAll;

import rx.Observable;

public class ChangeLanguageSubjectFlow extends ChangeLanguageSubjectUiFlow<CountryAll> {

    ChangeLanguageSubjectFlow(CountryOldObservables observables) {
        // The lambda keeps the observables reference, so every later input builds a fresh request
        // from that input's channel and ISO.
        super(objectData -> getAsyncObservable(observables, objectData));
    }

    private static Observable<CountryAll> getAsyncObservable(CountryOldObservables observables, ChannelAndCountryIso data) {
        return RxUtils.async(observables.getChangeCurrentCountryObservable(data.channel, data.countryIso));
    }
}
