/*
 * Takes LadObservables' colour observable once, at construction, and ObservableUiFlow subscribes
 * it on the IO scheduler and delivers values on the main thread.
 */
package com.dranelix.android.base.ui.flow.colour;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.lad.pojo.colour.Colour;

import java.util.List;

/** Emits the colour list in the current language. */
public class ColoursFlow extends ObservableUiFlow<List<Colour>> {

    public ColoursFlow(LadObservables observables) {
        super(observables.getColoursObservable());
    }
}
