/*
 * Declares the user summary call, whose failures come through a SessionErrorEmitter.
 */
package com.obrario.wcs.user.getusersummary

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.wcs.user.model.UserSummary

interface GetUserSummaryRequest : ApiCall<UserSummary, SessionErrorEmitter>
