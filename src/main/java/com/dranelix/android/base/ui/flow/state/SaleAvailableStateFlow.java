package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.SaleAppSetting;

import h.e_2;

/**
 * Boolean sale availability state, keyed and defaulted by SaleAppSetting.
 */
public class SaleAvailableStateFlow extends BaseStateFlow<Boolean> {

    public SaleAvailableStateFlow(e_2<String> observable, SaleAppSetting saleAppSetting) {
        super(observable, saleAppSetting);
    }
}
