/*
 * Builds requests for a guest's email subscriptions by email and language, sent on the session
 * handling so a session is opened first when no token is stored, with raw errors turned into
 * general ones.
 */
package com.obrario.wcs.user.getusersubscriptions

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.wcs.main.error.GenericApiErrorEmitter
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.model.UserSubscriptions
import javax.inject.Inject

class GetGuestUserSubscriptionsFactory @Inject constructor(
    private val internalUserClient: InternalUserClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo
) : GetGuestUserSubscriptionsRequestFactory {

    override fun createRequest(language: String, email: String): GetGuestUserSubscriptionsRequest =
        GetGuestUserSubscriptions(storeInfo.storeId, language, email)

    private inner class GetGuestUserSubscriptions(
        private val storeId: String,
        private val language: String,
        private val email: String
    ) : GetGuestUserSubscriptionsRequest {
        // The client takes email before language, the reverse of this class's order; errors go to
        // GenericApiErrorEmitter rather than SessionApiErrorEmitter.
        override fun execute(): ApiResponse<UserSubscriptions, GenericErrorEmitter> =
            sessionHandlingCallFactory.createApiCall(storeId, internalUserClient.getGuestUserSubscriptions(storeId, email, language)).execute()
                .mapError { GenericApiErrorEmitter(it) }

        // Keeps the store id, language and email of this request.
        override fun copy(): GetGuestUserSubscriptionsRequest = GetGuestUserSubscriptions(storeId, language, email)
    }
}
