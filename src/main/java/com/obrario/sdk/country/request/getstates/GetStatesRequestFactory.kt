package com.obrario.sdk.country.request.getstates

/**
 * An interface to generate a request for get a state list [Map<String, Map<String, String>>] in JSON from the Cores API.
 *
 */
interface GetStatesRequestFactory {
    /**
     * Creates a request to get a state list in JSON from the Cores API corresponding to the requested [countryCode].
     * @param [countryCode] The country code of interest.
     */
    fun createRequest(countryCode: String): GetStatesRequest
}
