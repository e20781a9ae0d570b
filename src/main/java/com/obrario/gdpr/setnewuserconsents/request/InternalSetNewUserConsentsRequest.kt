package com.obrario.gdpr.setnewuserconsents.request

import com.obrario.gdpr.setnewuserconsents.SetNewUserConsents

/** Body of the set-new-consents call: the user, the language and each consent's answer. */
class InternalSetNewUserConsentsRequest(request: SetNewUserConsents) {
    val userId = request.userId
    val userEmail = request.userEmail
    val language = request.language
    val preferences: Map<String, Boolean> = request.preferences
}
