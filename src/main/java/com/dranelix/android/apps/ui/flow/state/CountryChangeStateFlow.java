/*
 * State flow typed on Country that hands the shared-preference change stream and the stored
 * country setting to BaseStateFlow. Dagger builds it through the @Inject constructor, and the
 * Named qualifier selects which Observable<String> binding is used.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.country.Country;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import com.dranelix.android.base.ui.flow.state.BaseStateFlow;

public class CountryChangeStateFlow extends BaseStateFlow<Country> {

    @Inject
    public CountryChangeStateFlow(@Named("sharedPreferenceChange")
                                  final Observable<String> preferenceObservable,
                                  final CountryAppSetting countryAppSetting) {

        super(preferenceObservable, countryAppSetting);
    }
}
