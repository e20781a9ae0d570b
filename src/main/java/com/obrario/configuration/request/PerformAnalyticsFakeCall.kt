/*
 * Wraps one analytics event as an API call. build asks the configuration client to send the event
 * under its name with a body holding name and details, then wraps any error in
 * GenericErrorEmitterImpl. copy makes a fresh call from the same client, name and details.
 */
package com.obrario.configuration.request

import com.google.gson.annotations.SerializedName
import com.obrario.configuration.InternalConfigurationClient
import com.obrario.configuration.error.GenericErrorEmitterImpl
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.apicalls.AbstractApiCall

data class PerformAnalyticsFakeCall(
        private val internalConfigurationClient: InternalConfigurationClient,
        private val eventName: String,
        private val eventDetails: String) : AbstractApiCall<Unit, GenericErrorEmitter>(), PerformAnalyticsFakeCallRequest {

    override fun build(): ApiCall<Unit, GenericErrorEmitter> {
        return internalConfigurationClient.performAnalyticsFakeCall(eventName, BodyRequest(this))
                .mapError { GenericErrorEmitterImpl(it) }
    }

    override fun copy(): ApiCall<Unit, GenericErrorEmitter> {
        return PerformAnalyticsFakeCall(internalConfigurationClient, eventName, eventDetails)
    }

    /**
     * Gson writes these fields under the keys eventName and eventDetails, and both are read from
     * the call when build creates the body.
     */
    class BodyRequest(performAnalyticsFakeCall: PerformAnalyticsFakeCall) {
        @SerializedName("eventName") private val event: String = performAnalyticsFakeCall.eventName
        @SerializedName("eventDetails") private val details: String = performAnalyticsFakeCall.eventDetails
    }

}
