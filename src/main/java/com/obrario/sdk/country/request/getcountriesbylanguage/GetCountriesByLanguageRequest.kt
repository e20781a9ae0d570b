/*
 * Answers with a list of countries; errors come as a plain ApiErrorEmitter.
 */
package com.obrario.sdk.country.request.getcountriesbylanguage

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.country.model.Country

interface GetCountriesByLanguageRequest : ApiCall<List<Country>, ApiErrorEmitter>
