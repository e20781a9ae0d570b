/*
 * The factory's createRequest takes no arguments; running the call yields a list of UserSession,
 * with errors through SessionErrorEmitter.
 */
package com.obrario.sdk.user.request.getusersessions

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.user.model.UserSession

/** Lists the signed-in user's open sessions. */
interface GetUserSessionsRequest : ApiCall<List<UserSession>, SessionErrorEmitter>

interface GetUserSessionsRequestFactory {
    fun createRequest(): GetUserSessionsRequest
}
