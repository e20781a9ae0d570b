/*
 * Builds a request that saves new consent answers for a store. Every setter returns a changed
 * copy, so a request passed around is never changed by later calls. build turns the current copy
 * into the service call and wraps its raw errors in GenericGdprErrorEmitter.
 */
package com.obrario.gdpr.setnewuserconsents

import com.obrario.gdpr.InternalConsentsClient
import com.obrario.gdpr.error.GenericGdprErrorEmitter
import com.obrario.gdpr.setnewuserconsents.request.InternalSetNewUserConsentsRequest
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.apicalls.AbstractApiCall

/**
 * Saves the user's answers to the store's consents. Each setter returns a new request; the
 * consents granted so far are kept by consent name.
 */
data class SetNewUserConsents(
    private val internalConsentsClient: InternalConsentsClient,
    private val storeId: String,
    internal val userId: String? = null,
    internal val userEmail: String? = null,
    internal val language: String? = null,
    internal val preferences: Map<String, Boolean> = emptyMap()
) : AbstractApiCall<Unit, GenericErrorEmitter>(), SetNewUserConsentsRequest {

    /**
     * The request body is read from this copy's fields when build runs.
     */
    override fun build(): ApiCall<Unit, GenericErrorEmitter> = internalConsentsClient
        .setNewUserConsents(storeId, InternalSetNewUserConsentsRequest(this))
        .mapError { GenericGdprErrorEmitter(it) }

    override fun copy(): SetNewUserConsents = copy(userId = userId)

    override fun userId(userId: String): SetNewUserConsents = copy(userId = userId)

    override fun userEmail(userEmail: String): SetNewUserConsents = copy(userEmail = userEmail)

    override fun language(language: String): SetNewUserConsents = copy(language = language)

    /**
     * Granting a consent name that is already set replaces its answer: granting "marketing" true
     * and then false leaves only marketing=false.
     */
    override fun grantConsent(consent: String, granted: Boolean): SetNewUserConsents = copy(preferences = preferences + (consent to granted))
}
