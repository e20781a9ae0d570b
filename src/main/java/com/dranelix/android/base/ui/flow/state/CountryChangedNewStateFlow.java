package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.CountryNewAppSetting;

import rx.Observable;

/**
 * Country state as a String, keyed and defaulted by CountryNewAppSetting.
 */
public class CountryChangedNewStateFlow extends BaseStateFlow<String> {
    public CountryChangedNewStateFlow(Observable<String> preferenceObservable, CountryNewAppSetting countrySetting) {
        super(preferenceObservable, countrySetting);
    }
}
