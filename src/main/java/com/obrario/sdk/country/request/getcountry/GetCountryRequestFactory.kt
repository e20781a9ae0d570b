/*
 * Makes a request for one country by store, language and code.
 */
package com.obrario.sdk.country.request.getcountry

interface GetCountryRequestFactory {
    fun createRequest(store: String, language: String, countryCode: String): GetCountryRequest
}
