/*
 * Specialises SubjectUiFlow to take a ChannelAndCountryIso as input and produce RETURN. The
 * constructor's function maps each input to an Observable. The nested Factory holds
 * CountryOldObservables and builds the concrete ChangeLanguageSubjectFlow from them.
 */
package com.dranelix.android.base.ui.flow.language;

import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.base.ui.flow.base.SubjectUiFlow;
import com.dranelix.api.client.core.env.Channel;

import rx.Observable;
import rx.functions.Func1;

/**
 * A SubjectUiFlow whose input is a ChannelAndCountryIso. The function given to the constructor
 * maps each input to an Observable of RETURN.
 */
public class ChangeLanguageSubjectUiFlow<RETURN> extends SubjectUiFlow<ChangeLanguageSubjectUiFlow.ChannelAndCountryIso,
        RETURN> {
    /**
     * The function is passed unchanged to SubjectUiFlow, which decides when and how often it is
     * invoked.
     */
    public ChangeLanguageSubjectUiFlow(Func1<ChannelAndCountryIso, Observable<RETURN>> getObservable) {
        super(getObservable);
    }

    /**
     * An immutable pair of final fields. It has no equals or hashCode override, so two instances
     * with the same values compare by identity.
     */
    public static class ChannelAndCountryIso {
        public final Channel channel;
        public final String countryIso;

        public ChannelAndCountryIso(Channel channel, String countryIso) {
            this.channel = channel;
            this.countryIso = countryIso;
        }

        @Override
        public String toString() {
            // The ISO code is wrapped in single quotes, so an empty code shows as '' and null
            // shows as 'null'.
            return "ChannelAndCountryIso{" +
                    "channel=" + channel +
                    ", countryIso='" + countryIso + '\'' +
                    '}';
        }
    }

    public static class Factory {
        private final CountryOldObservables observables;

        public Factory(CountryOldObservables observables) {
            this.observables = observables;
        }

        /**
         * Every call returns a new flow, and all of them share the one observables instance held
         * by this Factory.
         */
        public ChangeLanguageSubjectFlow create(){
            return new ChangeLanguageSubjectFlow(observables);
        }
    }
}
