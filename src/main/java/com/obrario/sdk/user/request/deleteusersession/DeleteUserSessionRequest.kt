package com.obrario.sdk.user.request.deleteusersession

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.SessionErrorEmitter

/** Ends one of the signed-in user's sessions, by its id. */
interface DeleteUserSessionRequest : ApiCall<Unit, SessionErrorEmitter>

interface DeleteUserSessionRequestFactory {
    fun createRequest(sessionId: String): DeleteUserSessionRequest
}
