/*
 * Takes LadObservables' size schemes observable once, at construction, and ObservableUiFlow runs
 * it on the IO scheduler and delivers its values on the main thread.
 */
package com.dranelix.android.base.ui.flow.size;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.lad.pojo.size.StandardSizeSchemes;

import java.util.List;

/** Emits the standard size schemes of the current country. */
public class SizesFlow extends ObservableUiFlow<List<StandardSizeSchemes>> {

    public SizesFlow(LadObservables observables) {
        super(observables.getSizesObservable());
    }
}
