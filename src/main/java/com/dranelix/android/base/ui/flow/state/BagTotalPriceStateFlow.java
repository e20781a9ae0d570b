package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.BagTotalPriceAppSetting;

import h.e_2;

/**
 * Bag total price state, keyed and defaulted by BagTotalPriceAppSetting.
 */
public class BagTotalPriceStateFlow extends BaseStateFlow<BagTotalPriceAppSetting.BagTotalPrice> {
    public BagTotalPriceStateFlow(e_2<String> preferenceObservable, BagTotalPriceAppSetting bagTotalPriceSetting) {
        super(preferenceObservable, bagTotalPriceSetting);
    }
}
