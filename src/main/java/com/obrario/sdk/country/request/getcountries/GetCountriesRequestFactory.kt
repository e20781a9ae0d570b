/*
 * Builds a GetCountriesRequest, whose errors set expired sessions apart.
 */
package com.obrario.sdk.country.request.getcountries

interface GetCountriesRequestFactory {
    fun createRequest(): GetCountriesRequest
}
