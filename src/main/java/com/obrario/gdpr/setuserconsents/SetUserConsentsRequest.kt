/*
 * Request for saving a user's consent answers. Each setter returns a request to chain on; the
 * result is Unit, with errors through GenericErrorEmitter.
 */
package com.obrario.gdpr.setuserconsents

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter

interface SetUserConsentsRequest : ApiCall<Unit, GenericErrorEmitter> {
    fun userId(userId: String): SetUserConsentsRequest

    fun userEmail(userEmail: String): SetUserConsentsRequest

    fun language(language: String): SetUserConsentsRequest

    fun grantConsent(consent: String, granted: Boolean): SetUserConsentsRequest
}
