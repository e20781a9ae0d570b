/*
 * Builds requests that fetch the user summary for the configured store. Each request holds the
 * store id taken at creation and runs the client's call through the session-handling call factory.
 * Errors are wrapped in a SessionApiErrorEmitter that shares the injected session store.
 */
package com.obrario.wcs.user.getusersummary

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.session.error.SessionApiErrorEmitter
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.model.UserSummary

class GetUserSummaryFactory(
    private val internalUserClient: InternalUserClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetUserSummaryRequestFactory {

    /**
     * The store id is read here, once per request, not when the request is executed.
     */
    override fun createRequest(): GetUserSummaryRequest = GetUserSummary(storeInfo.storeId)

    private inner class GetUserSummary(private val storeId: String) : GetUserSummaryRequest {
        override fun execute(): ApiResponse<UserSummary, SessionErrorEmitter> =
            sessionHandlingCallFactory.createApiCall(storeId, internalUserClient.getUserSummary(storeId)).execute()
                .mapError { SessionApiErrorEmitter(it, sessionStore) }

        // The copy carries only the store id, because that is all the request holds.
        override fun copy(): GetUserSummaryRequest = GetUserSummary(storeId)
    }
}
