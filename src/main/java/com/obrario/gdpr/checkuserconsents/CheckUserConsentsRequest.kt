package com.obrario.gdpr.checkuserconsents

import com.obrario.gdpr.pojo.UserConsents
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter

/** Checks a user's consents against the store's current schema. */
interface CheckUserConsentsRequest : ApiCall<UserConsents, GenericErrorEmitter> {
    fun userId(userId: String): CheckUserConsentsRequest

    fun userEmail(userEmail: String): CheckUserConsentsRequest
}
