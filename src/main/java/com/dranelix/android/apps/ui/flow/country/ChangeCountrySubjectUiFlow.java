/*
 * Defines the country-change request, a channel paired with a country ISO code, and a
 * SubjectUiFlow base typed on that request with any result type. Its nested Factory builds the
 * concrete ChangeCountrySubjectFlow from the injected legacy country observables.
 */
package com.dranelix.android.apps.ui.flow.country;

import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.apps.ui.flow.base.SubjectUiFlow;
import com.dranelix.api.client.core.env.Channel;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class ChangeCountrySubjectUiFlow<RETURN> extends SubjectUiFlow<ChangeCountrySubjectUiFlow.ChannelAndCountryIso, RETURN> {

    public ChangeCountrySubjectUiFlow(Func1<ChannelAndCountryIso, Observable<RETURN>> callback) {
        super(callback);
    }

    public static class Factory {
        private final CountryOldObservables observables;

        @Inject
        public Factory(CountryOldObservables observables) {
            this.observables = observables;
        }

        /**
         * The declared return type is the concrete subclass, so flows made here always have RETURN
         * fixed to CountryAll.
         */
        public ChangeCountrySubjectFlow create() {
            return new ChangeCountrySubjectFlow(observables);
        }

    }

    public static class ChannelAndCountryIso {
        public final Channel channel;
        public final String countryIso;

        public ChannelAndCountryIso(Channel channel, String countryIso) {
            this.channel = channel;
            this.countryIso = countryIso;
        }

        /**
         * With countryIso "fr" the text ends in countryIso='fr'}. The channel part is whatever
         * Channel's toString returns, and a null countryIso prints as null inside the quotes.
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
