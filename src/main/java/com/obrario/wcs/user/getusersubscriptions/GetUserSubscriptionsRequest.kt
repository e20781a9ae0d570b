/*
 * Declares the subscriptions call, whose failures come through a SessionErrorEmitter.
 */
package com.obrario.wcs.user.getusersubscriptions

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.wcs.user.model.UserSubscriptions

interface GetUserSubscriptionsRequest : ApiCall<UserSubscriptions, SessionErrorEmitter>
