/*
 * Takes the user id and e-mail of a GetUserConsents request; either may be null.
 */
package com.obrario.gdpr.getuserconsents.request

import com.obrario.gdpr.getuserconsents.GetUserConsents

class InternalGetUserConsentsRequest(request: GetUserConsents) {
    val userId: String? = request.userId
    val userEmail: String? = request.userEmail
}
