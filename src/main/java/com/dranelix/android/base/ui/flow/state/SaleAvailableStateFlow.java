/*
 * Streams the sale setting's Boolean value, starting from its current value and re-read whenever
 * its key is reported.
 */
package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.SaleAppSetting;

import rx.Observable;

public class SaleAvailableStateFlow extends BaseStateFlow<Boolean> {

    public SaleAvailableStateFlow(Observable<String> observable, SaleAppSetting saleAppSetting) {
        super(observable, saleAppSetting);
    }
}
