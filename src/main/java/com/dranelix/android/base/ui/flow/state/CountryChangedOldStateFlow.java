/*
 * Streams a Country from the CountryOldAppSetting, first emitting its current value and then
 * re-reading the setting each time the preference stream emits its key.
 */
package com.dranelix.android.base.ui.flow.state;

import javax.inject.Inject;
import com.dranelix.persistence.models.Country;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import rx.Observable;

public class CountryChangedOldStateFlow extends BaseStateFlow<Country> {
    @Inject
    public CountryChangedOldStateFlow(Observable<String> preferenceObservable, CountryOldAppSetting countrySetting) {
        super(preferenceObservable, countrySetting);
    }
}
