/*
 * Makes a countries request for the given store and language.
 */
package com.obrario.sdk.country.request.getcountriesbylanguage

interface GetCountriesByLanguageRequestFactory {
    fun createRequest(store: String, language: String): GetCountriesByLanguageRequest
}
