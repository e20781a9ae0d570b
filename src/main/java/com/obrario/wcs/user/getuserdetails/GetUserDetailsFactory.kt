/*
 * Builds requests for the signed-in user's details, each run on the session handling and with raw
 * errors turned into session errors.
 */
package com.obrario.wcs.user.getuserdetails

import javax.inject.Inject
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.session.error.SessionApiErrorEmitter
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.model.User

class GetUserDetailsFactory @Inject constructor(
    private val internalUserClient: InternalUserClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetUserDetailsRequestFactory {

    override fun createRequest(): GetUserDetailsRequest = GetUserDetails(storeInfo.storeId)

    private inner class GetUserDetails(private val storeId: String) : GetUserDetailsRequest {
        // An expired session is first retried once on a new guest session; a 401 still left after
        // that resets the session store through SessionApiErrorEmitter.
        override fun execute(): ApiResponse<User, SessionErrorEmitter> =
            sessionHandlingCallFactory.createApiCall(storeId, internalUserClient.getUserDetails(storeId)).execute()
                .mapError { SessionApiErrorEmitter(it, sessionStore) }

        // A new request with the same store id; execute builds its own call.
        override fun copy(): GetUserDetailsRequest = GetUserDetails(storeId)
    }
}
