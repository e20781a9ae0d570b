/*
 * Answers with a single Country; errors come as a plain ApiErrorEmitter.
 */
package com.obrario.sdk.country.request.getcountry

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.country.model.Country

interface GetCountryRequest : ApiCall<Country, ApiErrorEmitter>
