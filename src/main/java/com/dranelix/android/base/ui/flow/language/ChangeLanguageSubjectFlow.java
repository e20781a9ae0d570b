/*
 * Binds the generic change-language flow to CountryOldObservables. Each ChannelAndCountryIso input
 * becomes a change-current-country request whose result is a CountryAll.
 */
package com.dranelix.android.base.ui.flow.language;

import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.api.client.country.pojo.CountryAll;
import com.dranelix.core.RxUtils;

import rx.Observable;

/**
 * Uses {@link ChangeLanguageSubjectUiFlow} to modify the language.
 */
public class ChangeLanguageSubjectFlow extends ChangeLanguageSubjectUiFlow<CountryAll> {
    /**
     * The constructor is package-private, so code outside this package creates the flow through
     * ChangeLanguageSubjectUiFlow.Factory.create().
     */
    ChangeLanguageSubjectFlow(CountryOldObservables observables) {
        // The lambda captures the observables, so each later input p is mapped to its own request
        // when SubjectUiFlow invokes the function.
        super(p -> getAsyncObservable(observables, p));
    }

    private static Observable<CountryAll> getAsyncObservable(CountryOldObservables observables,
                                                      ChannelAndCountryIso channelAndCountryIso) {
        // The channel and ISO code are read directly from the input. Neither is checked for null
        // here.
        return RxUtils.async(observables.getChangeCurrentCountryObservable(channelAndCountryIso.channel,
                channelAndCountryIso.countryIso));
    }

}
