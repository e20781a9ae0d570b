/*
 * Snapshot of a request's nullable userId and userEmail, used as the client call's body.
 */
package com.obrario.gdpr.checkuserconsents.request

import com.obrario.gdpr.checkuserconsents.CheckUserConsents

class InternalCheckUserConsentsRequest(request: CheckUserConsents) {

        val userId: String? = request.userId;
        val userEmail: String? = request.userEmail;

}
