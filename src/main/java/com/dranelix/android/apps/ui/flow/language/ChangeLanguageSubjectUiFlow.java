/*
 * Defines a subject-driven UI flow whose input is a channel plus country ISO pair and whose result
 * type is left to subclasses. The nested Factory holds the injected country observables and builds
 * the concrete country-change flow. The nested value class carries the two inputs that the
 * callback turns into a request.
 */
package com.dranelix.android.apps.ui.flow.language;

import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.apps.ui.flow.base.SubjectUiFlow;
import com.dranelix.api.client.core.env.Channel;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class ChangeLanguageSubjectUiFlow<RETURN> extends SubjectUiFlow<ChangeLanguageSubjectUiFlow.ChannelAndCountryIso, RETURN> {


    /**
     * The callback maps each input pair to the observable that yields RETURN, and it goes to
     * SubjectUiFlow unchanged.
     */
    public ChangeLanguageSubjectUiFlow(Func1<ChannelAndCountryIso, Observable<RETURN>> callback) {
        super(callback);
    }

    public static class Factory {

        private final CountryOldObservables observables;

        @Inject
        public Factory(CountryOldObservables observables) {
            this.observables = observables;
        }

        /**
         * Each call returns a new flow, and all of them share this Factory's observables instance.
         */
        public ChangeLanguageSubjectFlow create() {
            return new ChangeLanguageSubjectFlow(observables);
        }
    }

    /**
     * Immutable input holder; both fields are final and are set only in the constructor.
     */
    public static class ChannelAndCountryIso {

        public final Channel channel;
        public final String countryIso;

        public ChannelAndCountryIso(Channel channel, String countryIso) {
            this.channel = channel;
            this.countryIso = countryIso;
        }

        /**
         * The ISO is wrapped in quotes so an empty value shows as '' in the output.
         */
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("ChannelAndCountryIso{");
            sb.append("channel=").append(channel);
            sb.append(", countryIso='").append(countryIso).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
