/*
 * Describes a call that returns a user's consents, selected by user id or e-mail, and reports a
 * missing consent through GetUserConsentsErrors.
 */
package com.obrario.gdpr.getuserconsents

import com.obrario.gdpr.getuserconsents.error.GetUserConsentsErrors
import com.obrario.gdpr.pojo.UserConsents
import com.obrario.sdk.core.ApiCall

/** Gets a user's consents. */
interface GetUserConsentsRequest : ApiCall<UserConsents, GetUserConsentsErrors> {
    fun userId(userId: String): GetUserConsentsRequest

    fun userEmail(userEmail: String): GetUserConsentsRequest
}
