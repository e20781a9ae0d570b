package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.BagCountAppSetting;

import h.e_2;

/**
 * Integer bag count state, keyed and defaulted by BagCountAppSetting.
 */
public class BagCountStateFlow extends BaseStateFlow<Integer> {
    public BagCountStateFlow(e_2<String> preferenceObservable, BagCountAppSetting bagCountSetting) {
        super(preferenceObservable, bagCountSetting);
    }
}
