package com.obrario.gdpr.getuserconsents.error

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiErrorEmitter

/** Tells a missing consent (with the schema to ask for) apart from any other error. */
interface GetUserConsentsErrors : ApiErrorEmitter {
    fun handle(consentNeeded: (ConsentNeededError) -> Unit, generic: (ApiError) -> Unit)
}
