/*
 * Request for saving new consent answers. Each setter returns a request to chain on; the result is
 * Unit, with errors through GenericErrorEmitter.
 */
package com.obrario.gdpr.setnewuserconsents

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter

interface SetNewUserConsentsRequest : ApiCall<Unit, GenericErrorEmitter> {
    fun userId(userId: String): SetNewUserConsentsRequest

    fun userEmail(userEmail: String): SetNewUserConsentsRequest

    fun language(language: String): SetNewUserConsentsRequest

    fun grantConsent(consent: String, granted: Boolean): SetNewUserConsentsRequest
}
