/*
 * Builds the call that fetches one user's consents in a store, with optional userId and userEmail
 * values set through builder methods. Each setter returns a new data-class copy. build() wraps the
 * current instance in an InternalGetUserConsentsRequest, maps the body to UserConsents and wraps
 * errors in InternalGetUserConsentsErrors.
 */
package com.obrario.gdpr.getuserconsents

import com.obrario.gdpr.InternalConsentsClient
import com.obrario.gdpr.InternalConsentsMapping
import com.obrario.gdpr.getuserconsents.error.GetUserConsentsErrors
import com.obrario.gdpr.getuserconsents.error.InternalGetUserConsentsErrors
import com.obrario.gdpr.getuserconsents.request.InternalGetUserConsentsRequest
import com.obrario.gdpr.pojo.UserConsents
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.apicalls.AbstractApiCall

/**
 *
 * This class implements the operation to get a specific user consents
 *
 * userEmail   *required*= false\
 * userId      *required*= false\
 */
data class GetUserConsents(
        private val internalConsentsClient: InternalConsentsClient,
        private val storeId: String,
        internal val userId: String?,
        internal val userEmail: String?
) : AbstractApiCall<UserConsents, GetUserConsentsErrors>(), GetUserConsentsRequest {

    /**
     * Starts with neither userId nor userEmail set.
     */
    constructor(internalConsentsClient: InternalConsentsClient, storeId: String) :
            this(internalConsentsClient, storeId, null, null)

    /**
     * Reads userId and userEmail from this instance when called, so setters must be applied to the
     * instance that is later built.
     */
    override fun build(): ApiCall<UserConsents, GetUserConsentsErrors> = internalConsentsClient
            .getUserConsents(storeId, InternalGetUserConsentsRequest(this))
            .mapBody(InternalConsentsMapping::mapUserConsents)
            .mapError { InternalGetUserConsentsErrors(it) }

    override fun copy(): GetUserConsents = GetUserConsents(internalConsentsClient, storeId, userId, userEmail)

    /**
     * Returns a new instance through the data-class copy, and the receiver keeps its previous
     * userId.
     */
    override fun userId(userId: String): GetUserConsents = copy(userId = userId)

    override fun userEmail(userEmail: String): GetUserConsents = copy(userEmail = userEmail)

}
