/*
 * Declares how a PerformAnalyticsFakeCallRequest is built from an event name and its details.
 */
package com.obrario.configuration.request

interface PerformAnalyticsFakeCallRequestFactory {
    fun createRequest(eventName: String, eventDetails: String): PerformAnalyticsFakeCallRequest
}
