/*
 * Creates a consents check request for the given store id.
 */
package com.obrario.gdpr.checkuserconsents

interface CheckUserConsentsRequestFactory {
    fun createRequest(storeId: String): CheckUserConsentsRequest
}
