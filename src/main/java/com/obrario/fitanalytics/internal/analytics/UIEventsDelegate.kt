package com.obrario.fitanalytics.internal.analytics

import com.obrario.fitanalytics.sdk.FitAnalyticsUIEventsListener
import com.obrario.fitanalytics.sdk.model.UIEvent

/** Passes the assistant's UI events to the app's listener, if one is registered. */
internal object UIEventsDelegate {
    @Volatile
    var listener: FitAnalyticsUIEventsListener? = null

    fun triggerUiEvent(uiEvent: UIEvent) {
        listener?.onUiEvent(uiEvent)
    }
}
