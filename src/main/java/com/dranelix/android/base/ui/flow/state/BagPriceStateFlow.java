/*
 * Streams the bag price as BagPriceAppSetting.BagPrice, starting from the setting's current value
 * and refreshed from it whenever its key appears.
 */
package com.dranelix.android.base.ui.flow.state;

import javax.inject.Inject;
import com.dranelix.persistence.settings.BagPriceAppSetting;

import rx.Observable;

public class BagPriceStateFlow extends BaseStateFlow<BagPriceAppSetting.BagPrice> {
    @Inject
    public BagPriceStateFlow(Observable<String> preferenceObservable, BagPriceAppSetting bagPriceSetting) {
        super(preferenceObservable, bagPriceSetting);
    }
}
