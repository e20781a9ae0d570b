/*
 * Binds SubjectUiFlow to a ChannelAndCountryIso input: callers supply a function that maps that
 * pair to an Observable of any result type. The nested Factory holds an injected
 * CountryOldObservables and turns it into the CountryAll variant, ChangeCountrySubjectFlow, on
 * each create() call.
 */
package com.dranelix.android.base.ui.flow.country;

import javax.inject.Inject;

import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.base.ui.flow.base.SubjectUiFlow;
import com.dranelix.api.client.core.env.Channel;

import rx.Observable;
import rx.functions.Func1;

public class ChangeCountrySubjectUiFlow<RETURN> extends SubjectUiFlow<ChangeCountrySubjectUiFlow.ChannelAndCountryIso, RETURN> {

    public ChangeCountrySubjectUiFlow(final Func1<ChannelAndCountryIso, Observable<RETURN>> observableFunc)
    {
        super(observableFunc);
    }

    /**
     * Immutable request value. The constructor does no checks, so either field may be null, and
     * toString prints both fields as they are, quoting the ISO code.
     */
    public static class ChannelAndCountryIso {
        public final Channel channel;

        public final String countryIso;

        public ChannelAndCountryIso(final Channel channel, final String countryIso) {
            this.channel = channel;
            this.countryIso = countryIso;
        }

        @Override
        public String toString() {
            return "ChannelAndCountryIso{" +
                    "channel=" + channel +
                    ", countryIso='" + countryIso + '\'' +
                    '}';
        }
    }

    public static class Factory {

        private final CountryOldObservables observables;

        @Inject
        public Factory(final CountryOldObservables observables) {
            this.observables = observables;
        }

        /**
         * Returns a new flow on each call; all flows made by one Factory share its
         * CountryOldObservables.
         */
        public ChangeCountrySubjectFlow create() {
            return new ChangeCountrySubjectFlow(observables);
        }

    }

}
