/*
 * Streams the CountryNewAppSetting value as a String, emitting its current value first and again
 * whenever the preference-change stream reports this setting's key.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class CountryChangedNewStateFlow extends BaseStateFlow<String> {

    @Inject
    public CountryChangedNewStateFlow(@Named("sharedPreferenceChange") final Observable<String> preferenceObservable,
                                      final CountryNewAppSetting countryNewAppSetting) {
        super(preferenceObservable, countryNewAppSetting);
    }
}
