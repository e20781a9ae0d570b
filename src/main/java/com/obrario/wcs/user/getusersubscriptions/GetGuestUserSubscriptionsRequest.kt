/*
 * Declares a call type that yields UserSubscriptions and reports failures through a
 * GenericErrorEmitter, not a session-aware emitter.
 */
package com.obrario.wcs.user.getusersubscriptions

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.wcs.user.model.UserSubscriptions

interface GetGuestUserSubscriptionsRequest : ApiCall<UserSubscriptions, GenericErrorEmitter>
