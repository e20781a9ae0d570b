package com.dranelix.android.base.ui.reactive.ui.base;

import com.dranelix.android.base.ui.flow.base.UiFlow;

/**
 * A screen (mostly a dialog) that hands the values it produces to its callers through its flow.
 * @param <T> the values the screen returns
 */
public interface ObservableUi<T> {

    UiFlow<T> getUiFlow();
}
