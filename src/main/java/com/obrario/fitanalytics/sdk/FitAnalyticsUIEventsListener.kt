/*
 * A single-method listener for assistant UI events, usable as a Kotlin lambda.
 */
package com.obrario.fitanalytics.sdk

import com.obrario.fitanalytics.sdk.model.UIEvent

fun interface FitAnalyticsUIEventsListener {
    fun onUiEvent(uiEvent: UIEvent)
}
