/*
 * Makes a new GetContactDetailsRequest on each call, taking no parameters.
 */
package com.obrario.sdk.country.request.getcontactdetails

interface GetContactDetailsRequestFactory {
    fun createRequest(): GetContactDetailsRequest
}
