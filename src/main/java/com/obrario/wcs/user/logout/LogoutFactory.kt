/*
 * Builds logout requests for the configured store. Executing one calls the client's logout
 * endpoint directly, without the session-handling call factory. A successful answer resets the
 * session store. A failure is exposed through an inline LogoutErrors that hands the raw error to a
 * SessionApiErrorEmitter tied to the same store.
 */
package com.obrario.wcs.user.logout

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.application.UserSession
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.user.error.LogoutErrors
import com.obrario.sdk.user.request.logout.LogoutRequest
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.session.error.SessionApiErrorEmitter
import com.obrario.wcs.user.InternalUserClient
import javax.inject.Inject

class LogoutFactory @Inject constructor(
    private val internalUserClient: InternalUserClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo,
    private val userSession: UserSession
) : LogoutRequestFactory {

    override fun createRequest(): LogoutRequest = Logout(storeInfo.storeId)

    /** Ends the session on the server, then forgets its tokens. */
    private inner class Logout(private val storeId: String) : LogoutRequest {
        // The store is reset only inside mapBody, so the stored session survives if the server
        // reports an error.
        override fun execute(): ApiResponse<Unit, LogoutErrors> =
            internalUserClient.logout(storeId).execute()
                .mapBody { sessionStore.reset() }
                .mapError { raw ->
                    object : LogoutErrors {
                        // A new SessionApiErrorEmitter is built on each call to handle, around the
                        // raw error captured by mapError.
                        override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) =
                            SessionApiErrorEmitter(raw, sessionStore).handle(listener, sessionListener)
                    }
                }

        override fun copy(): LogoutRequest = Logout(storeId)
    }
}
