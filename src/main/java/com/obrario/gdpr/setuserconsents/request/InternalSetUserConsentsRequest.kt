/*
 * Copies a SetUserConsents request into an internal form, reading its fields once at construction.
 */
package com.obrario.gdpr.setuserconsents.request

import com.obrario.gdpr.setuserconsents.SetUserConsents

class InternalSetUserConsentsRequest(request: SetUserConsents) {

    val userId = request.userId
    val userEmail = request.userEmail
    val language = request.language

    /**
     * Keeps each preference key and wraps its Boolean value in an InternalConsent.
     */
    val preferences: Map<String, InternalConsent> =
            request.preferences.mapValues { InternalConsent(it.value) }

    class InternalConsent(val isConsentGranted: Boolean)
}
