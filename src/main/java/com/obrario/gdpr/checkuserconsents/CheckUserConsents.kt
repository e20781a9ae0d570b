/*
 * Builds an immutable request that checks one user's consents in a store: setters return new
 * copies, and build() turns userId and userEmail into a client call with mapped body and errors.
 */
package com.obrario.gdpr.checkuserconsents

import com.obrario.gdpr.InternalConsentsClient
import com.obrario.gdpr.InternalConsentsMapping
import com.obrario.gdpr.checkuserconsents.request.InternalCheckUserConsentsRequest
import com.obrario.gdpr.error.GenericGdprErrorEmitter
import com.obrario.gdpr.pojo.UserConsents
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.apicalls.AbstractApiCall

data class CheckUserConsents(
    private val internalConsentsClient: InternalConsentsClient,
    private val storeId: String,
    internal val userId: String?,
    internal val userEmail: String?
) : AbstractApiCall<UserConsents, GenericErrorEmitter>(), CheckUserConsentsRequest {

    /**
     * Starts with both userId and userEmail null until a setter supplies one.
     */
    constructor(internalConsentsClient: InternalConsentsClient, storeId: String) : this(internalConsentsClient, storeId, null, null)

    /**
     * Failures reach callers through GenericGdprErrorEmitter, which forwards them unchanged.
     */
    override fun build(): ApiCall<UserConsents, GenericErrorEmitter> = internalConsentsClient
            .checkUserConsents(storeId, InternalCheckUserConsentsRequest(this))
            .mapBody { InternalConsentsMapping.mapUserConsents(it) }
            .mapError(::GenericGdprErrorEmitter)

    override fun copy(): CheckUserConsents = CheckUserConsents(internalConsentsClient, storeId, userId, userEmail)

    /**
     * The generated data-class copy with one named argument keeps this instance and its userId
     * unchanged.
     */
    override fun userEmail(userEmail: String): CheckUserConsents {
        return copy(userEmail = userEmail)
    }

    override fun userId(userId: String): CheckUserConsents {
        return copy(userId = userId)
    }

}
