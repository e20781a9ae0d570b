package com.dranelix.android.base.ui.flow.state;

import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;

import h.e_2;

/**
 * Hands the connectivity stream straight to ObservableUiFlow, unlike the setting-backed flows.
 */
public class ConnectivityStateFlow extends ObservableUiFlow<Boolean> {

    public ConnectivityStateFlow(e_2<Boolean> connectivityObservable) {
        super(connectivityObservable);
    }
}
