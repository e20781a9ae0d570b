/*
 * Exposes the full designer list from `LadObservables` as a UI flow; the observable is requested
 * once, when the flow is constructed.
 */
package com.dranelix.android.base.ui.flow.designer.legacy;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.lad.pojo.designer.Designer;

import java.util.List;

public class DesignersFlow extends ObservableUiFlow<List<Designer>> {

    public DesignersFlow(LadObservables observables) {
        super(observables.getDesignersObservable());
    }

}
