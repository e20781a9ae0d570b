/*
 * Emits the bag count as an Integer, starting with the setting's current value and re-reading it
 * each time its key is reported.
 */
package com.dranelix.android.base.ui.flow.state;

import javax.inject.Inject;
import com.dranelix.persistence.settings.BagCountAppSetting;

import rx.Observable;

public class BagCountStateFlow extends BaseStateFlow<Integer> {
    @Inject
    public BagCountStateFlow(Observable<String> preferenceObservable, BagCountAppSetting bagCountSetting) {
        super(preferenceObservable, bagCountSetting);
    }
}
