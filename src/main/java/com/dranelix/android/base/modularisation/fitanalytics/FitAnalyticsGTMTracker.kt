/*
 * Forwards size-and-fit UI events from the FitAnalyticsUI SDK to the app's TrackerFacade as GTM
 * tracking parameters. init registers one listener whose when-expression maps each recognised
 * UIEvent subtype to an event name and, for some, attributes. createFitAnalyticsTrackingEvent
 * wraps these in the fixed "size and fit" / "product details page" category, and trackEvent sends
 * the result. Other event types give null and are not tracked, and nothing is tracked before init
 * has run.
 */
package com.dranelix.android.base.modularisation.fitanalytics

import javax.inject.Inject
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.EventAttributes
import com.dranelix.analytics.EventCategory
import com.dranelix.analytics.GTMDataLayer
import com.dranelix.analytics.models.GTMTrackingParameters
import com.obrario.fitanalytics.sdk.FitAnalyticsUI
import com.obrario.fitanalytics.sdk.FitAnalyticsUIEventsListener
import com.obrario.fitanalytics.sdk.model.UIEvent

class FitAnalyticsGTMTracker @Inject constructor(private val appTracker: TrackerFacade) {

    /**
     * The same name fills both eventName and event, and attributes stay null unless a caller
     * passes them.
     */
    private fun createFitAnalyticsTrackingEvent(eventName: String, eventAttributes: EventAttributes? = null): GTMTrackingParameters {
        return GTMTrackingParameters.Builder()
                .gtmEvent(GTMDataLayer.GTMEvent(
                        eventName = eventName,
                        event = eventName,
                        category = EventCategory.Builder()
                                .primaryCategory("size and fit")
                                .subCategory("product details page").build(),
                        attributes = eventAttributes
                )).build()
    }

    fun init(): Unit {
        FitAnalyticsUI.registerUIEventListener(object : FitAnalyticsUIEventsListener {
            override fun onUiEvent(uiEvent: UIEvent) {
                // The when's value is the parameters built by the matching branch, and the else
                // branch yields null so the safe-call let below skips tracking.
                when(uiEvent) {
                    is UIEvent.SizeAssistantOpened -> {
                        createFitAnalyticsTrackingEvent("size and fit - open")
                    }
                    is UIEvent.SizeAssistantClosed -> {
                        createFitAnalyticsTrackingEvent("size and fit - close")
                    }
                    is UIEvent.ContinueShoppingClicked -> {
                        createFitAnalyticsTrackingEvent("size and fit - complete")
                    }
                    is UIEvent.BackNavigation -> {
                        createFitAnalyticsTrackingEvent("size and fit - back")
                    }
                    is UIEvent.ShowMySizeClicked -> {
                        // Only this branch and the Error branch attach attributes: the
                        // call-to-action here, and the message for errors.
                        createFitAnalyticsTrackingEvent("size and fit - forward", EventAttributes.Builder().cta(uiEvent.cta).build())
                    }
                    is UIEvent.SignInClicked -> {
                        createFitAnalyticsTrackingEvent("size and fit - sign in or register")
                    }
                    is UIEvent.Error -> {
                        // The message is both appended to the name and sent as an attribute; for
                        // example, a message "timeout" gives the event "size and fit - error -
                        // timeout".
                        createFitAnalyticsTrackingEvent("size and fit - error - " + uiEvent.message, EventAttributes.Builder().message(uiEvent.message).build())
                    }
                    else -> null
                }?.let {  appTracker.trackEvent(it) }
            }
        })
    }
}
