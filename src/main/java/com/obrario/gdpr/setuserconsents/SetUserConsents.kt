/*
 * Builds a request that saves a user's consent answers for a store. Setters never change the
 * receiver; each returns a copy with one field replaced. build sends the current copy's fields
 * through setUserConsents and wraps raw errors in GenericGdprErrorEmitter.
 */
package com.obrario.gdpr.setuserconsents

import com.obrario.gdpr.InternalConsentsClient
import com.obrario.gdpr.error.GenericGdprErrorEmitter
import com.obrario.gdpr.setuserconsents.request.InternalSetUserConsentsRequest
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.apicalls.AbstractApiCall

/**
 * Saves the user's answers to the store's consents. Each setter returns a new request; the
 * consents granted so far are kept by consent name.
 */
data class SetUserConsents(
    private val internalConsentsClient: InternalConsentsClient,
    private val storeId: String,
    internal val userId: String? = null,
    internal val userEmail: String? = null,
    internal val language: String? = null,
    internal val preferences: Map<String, Boolean> = emptyMap()
) : AbstractApiCall<Unit, GenericErrorEmitter>(), SetUserConsentsRequest {

    override fun build(): ApiCall<Unit, GenericErrorEmitter> = internalConsentsClient
        .setUserConsents(storeId, InternalSetUserConsentsRequest(this))
        .mapError { GenericGdprErrorEmitter(it) }

    /**
     * Copying with the same userId gives an equal new request, so each caller can hold its own
     * instance.
     */
    override fun copy(): SetUserConsents = copy(userId = userId)

    override fun userId(userId: String): SetUserConsents = copy(userId = userId)

    override fun userEmail(userEmail: String): SetUserConsents = copy(userEmail = userEmail)

    override fun language(language: String): SetUserConsents = copy(language = language)

    /**
     * Adds to the map by name, so granting "news" true and then false leaves news=false.
     */
    override fun grantConsent(consent: String, granted: Boolean): SetUserConsents = copy(preferences = preferences + (consent to granted))
}
