package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.models.Country;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import h.e_2;

/**
 * Country model state, keyed and defaulted by CountryOldAppSetting rather than the String-based
 * new setting.
 */
public class CountryChangedOldStateFlow extends BaseStateFlow<Country> {
    public CountryChangedOldStateFlow(e_2<String> preferenceObservable, CountryOldAppSetting countrySetting) {
        super(preferenceObservable, countrySetting);
    }
}
