/*
 * Builds a GetContactDetailsRequest for the store string passed in.
 */
package com.obrario.sdk.country.request.getcustomercare

interface GetContactDetailsRequestFactory {
    fun createRequest(store: String) : GetContactDetailsRequest
}
