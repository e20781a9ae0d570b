/*
 * Creates PerformAnalyticsFakeCall requests. The one injected configuration client is shared by
 * every request it creates, while the event name and details come from each call.
 */
package com.obrario.configuration.request

import javax.inject.Inject
import com.obrario.configuration.InternalConfigurationClient

class PerformAnalyticsFakeCallFactory @Inject constructor(private val internalConfigurationClient: InternalConfigurationClient) : PerformAnalyticsFakeCallRequestFactory {

    override fun createRequest(eventName: String, eventDetails: String) = PerformAnalyticsFakeCall(internalConfigurationClient, eventName, eventDetails)

}
