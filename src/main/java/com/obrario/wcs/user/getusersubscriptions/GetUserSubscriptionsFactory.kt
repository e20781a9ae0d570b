/*
 * Builds requests that fetch subscriptions for the configured store. Each request is given the
 * store id when it is created. When executed, it wraps the client's call in the session-handling
 * call factory. Any raw error is mapped into a SessionApiErrorEmitter tied to the shared session
 * store.
 */
package com.obrario.wcs.user.getusersubscriptions

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.session.error.SessionApiErrorEmitter
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.model.UserSubscriptions
import javax.inject.Inject

class GetUserSubscriptionsFactory @Inject constructor(
    private val internalUserClient: InternalUserClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetUserSubscriptionsRequestFactory {

    /**
     * The store id is read once, here, and held as a String, so a request already built keeps the
     * id it was given.
     */
    override fun createRequest(): GetUserSubscriptionsRequest = GetUserSubscriptions(storeInfo.storeId)

    private inner class GetUserSubscriptions(private val storeId: String) : GetUserSubscriptionsRequest {
        override fun execute(): ApiResponse<UserSubscriptions, SessionErrorEmitter> =
            sessionHandlingCallFactory.createApiCall(storeId, internalUserClient.getUserSubscriptions(storeId)).execute()
                .mapError { SessionApiErrorEmitter(it, sessionStore) }

        // Returns a new request with the same store id and no state shared with this one.
        override fun copy(): GetUserSubscriptionsRequest = GetUserSubscriptions(storeId)
    }
}
