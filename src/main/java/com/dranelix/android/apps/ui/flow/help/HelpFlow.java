/*
 * Wraps the help content stream from `HelpObservables` in a UI flow, fetching the observable once,
 * at construction.
 */
package com.dranelix.android.apps.ui.flow.help;

import com.dranelix.android.apps.core.rx.observable.api.HelpObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.help.pojo.Help;

public class HelpFlow extends ObservableUiFlow<Help> {

    public HelpFlow(HelpObservables observables) {
        super(observables.getHelpObservable());
    }
}
