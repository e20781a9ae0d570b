/*
 * Streams the stored bag price setting, emitting its current value first and again each time the
 * preference-change stream names this setting's key.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.persistence.settings.BagPriceAppSetting;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class BagPriceStateFlow extends BaseStateFlow<BagPriceAppSetting.BagPrice> {

    @Inject
    public BagPriceStateFlow(@Named("sharedPreferenceChange") final Observable<String> preferenceObservable,
                             final BagPriceAppSetting bagPriceAppSetting) {
        super(preferenceObservable, bagPriceAppSetting);
    }
}
