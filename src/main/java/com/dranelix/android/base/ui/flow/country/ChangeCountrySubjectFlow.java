/*
 * Specialises the channel-and-ISO subject flow to CountryAll results. Each ChannelAndCountryIso
 * request becomes a change-country call on CountryOldObservables, wrapped by RxUtils.async.
 */
package com.dranelix.android.base.ui.flow.country;

import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.api.client.country.pojo.CountryAll;
import com.dranelix.core.RxUtils;

import rx.Observable;

public class ChangeCountrySubjectFlow extends ChangeCountrySubjectUiFlow<CountryAll> {

    ChangeCountrySubjectFlow(final CountryOldObservables country) {
        // The constructor is package-private, so code outside the package gets instances through
        // ChangeCountrySubjectUiFlow.Factory.create().
        super(channelAndCountryIso -> getAsyncObservable(country, channelAndCountryIso));
    }

    private static Observable<CountryAll> getAsyncObservable(final CountryOldObservables country,
                                                      final ChannelAndCountryIso channelAndCountryIso) {
        return RxUtils.async(country.getChangeCurrentCountryObservable(channelAndCountryIso.channel, channelAndCountryIso.countryIso));
    }

}
