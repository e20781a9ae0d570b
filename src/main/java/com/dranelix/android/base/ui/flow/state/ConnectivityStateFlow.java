/*
 * Hands an injected Boolean connectivity stream straight to ObservableUiFlow, with no default
 * value or key filtering of its own.
 */
package com.dranelix.android.base.ui.flow.state;

import javax.inject.Inject;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;

import rx.Observable;

public class ConnectivityStateFlow extends ObservableUiFlow<Boolean> {

    @Inject

    public ConnectivityStateFlow(Observable<Boolean> connectivityObservable) {
        super(connectivityObservable);
    }
}
