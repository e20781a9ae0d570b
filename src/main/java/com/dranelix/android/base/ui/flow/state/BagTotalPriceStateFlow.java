/*
 * Streams BagTotalPriceAppSetting.BagTotalPrice values, beginning with the setting's current value
 * and re-reading the setting whenever the preference stream emits its key.
 */
package com.dranelix.android.base.ui.flow.state;

import javax.inject.Inject;
import com.dranelix.persistence.settings.BagTotalPriceAppSetting;

import rx.Observable;

public class BagTotalPriceStateFlow extends BaseStateFlow<BagTotalPriceAppSetting.BagTotalPrice> {
    @Inject
    public BagTotalPriceStateFlow(Observable<String> preferenceObservable, BagTotalPriceAppSetting bagTotalPriceSetting) {
        super(preferenceObservable, bagTotalPriceSetting);
    }
}
