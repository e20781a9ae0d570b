/*
 * Makes each session request an anonymous SessionCall that also implements the SDK request
 * interface, so the two create methods differ only in the client call they wrap and the body type.
 * Both read the store id once and close over it.
 */
package com.obrario.wcs.user.usersessions

import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.user.model.UserSession
import com.obrario.sdk.user.request.deleteusersession.DeleteUserSessionRequest
import com.obrario.sdk.user.request.deleteusersession.DeleteUserSessionRequestFactory
import com.obrario.sdk.user.request.getusersessions.GetUserSessionsRequest
import com.obrario.sdk.user.request.getusersessions.GetUserSessionsRequestFactory
import com.obrario.wcs.account.SessionCall
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.user.InternalUserClient
import javax.inject.Inject

/** The signed-in user's sessions: listing them and ending one by its id. */
class UserSessionsFactory @Inject constructor(
    private val internalUserClient: InternalUserClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo,
    private val sessionStore: SessionStore
) : GetUserSessionsRequestFactory, DeleteUserSessionRequestFactory {

    /**
     * The client call is built in a lambda, so it is made only when SessionCall invokes it;
     * mapBody unwraps the response's sessions field so callers get the list itself.
     */
    override fun createRequest(): GetUserSessionsRequest = storeInfo.storeId.let { storeId ->
        object : SessionCall<List<UserSession>>(sessionHandlingCallFactory, sessionStore, storeId,
            { internalUserClient.getUserSessions(storeId).mapBody { it.sessions } }), GetUserSessionsRequest {}
    }

    /**
     * Typed Unit, so a successful delete hands the caller nothing but completion.
     */
    override fun createRequest(sessionId: String): DeleteUserSessionRequest = storeInfo.storeId.let { storeId ->
        object : SessionCall<Unit>(sessionHandlingCallFactory, sessionStore, storeId,
            { internalUserClient.deleteUserSession(storeId, sessionId) }), DeleteUserSessionRequest {}
    }
}
