package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.CountryNewAppSetting;

import h.e_2;

/**
 * Country state as a String, keyed and defaulted by CountryNewAppSetting.
 */
public class CountryChangedNewStateFlow extends BaseStateFlow<String> {
    public CountryChangedNewStateFlow(e_2<String> preferenceObservable, CountryNewAppSetting countrySetting) {
        super(preferenceObservable, countrySetting);
    }
}
