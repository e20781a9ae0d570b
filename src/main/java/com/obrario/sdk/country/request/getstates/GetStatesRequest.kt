package com.obrario.sdk.country.request.getstates

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter

/**
 * An interface to generate a request for get a state list [Map<String, Map<String, String>>] in JSON from the Cores API.
 *
 */
interface GetStatesRequest : ApiCall<Map<String, Map<String, String>>, ApiErrorEmitter>
