/*
 * Streams the CountryOldAppSetting value as a Country, emitting the stored value on construction
 * and a freshly read one each time the preference-change stream carries this setting's key.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.country.Country;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class CountryChangedOldStateFlow extends BaseStateFlow<Country> {

    @Inject
    public CountryChangedOldStateFlow(@Named("sharedPreferenceChange") final Observable<String> preferenceObservable,
                                      final CountryOldAppSetting countryOldAppSetting) {
        super(preferenceObservable, countryOldAppSetting);
    }
}
