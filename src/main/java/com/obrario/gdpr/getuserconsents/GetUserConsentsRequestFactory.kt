/*
 * Creates a request for a user's consents in the given store.
 */
package com.obrario.gdpr.getuserconsents

interface GetUserConsentsRequestFactory {
    fun createRequest(storeId: String): GetUserConsentsRequest
}
