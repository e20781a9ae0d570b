/*
 * Declares the call for the signed-in user's details, with session-aware errors.
 */
package com.obrario.wcs.user.getuserdetails

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.wcs.user.model.User

interface GetUserDetailsRequest : ApiCall<User, SessionErrorEmitter>
