/*
 * Streams the country setting's String value, starting from its current value and re-read whenever
 * the preference stream reports its key.
 */
package com.dranelix.android.base.ui.flow.state;

import javax.inject.Inject;
import com.dranelix.persistence.settings.CountryNewAppSetting;

import rx.Observable;

public class CountryChangedNewStateFlow extends BaseStateFlow<String> {
    @Inject
    public CountryChangedNewStateFlow(Observable<String> preferenceObservable, CountryNewAppSetting countrySetting) {
        super(preferenceObservable, countrySetting);
    }
}
