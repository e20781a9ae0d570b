package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.BagPriceAppSetting;

import h.e_2;

/**
 * Bag price state, keyed and defaulted by BagPriceAppSetting.
 */
public class BagPriceStateFlow extends BaseStateFlow<BagPriceAppSetting.BagPrice> {
    public BagPriceStateFlow(e_2<String> preferenceObservable, BagPriceAppSetting bagPriceSetting) {
        super(preferenceObservable, bagPriceSetting);
    }
}
