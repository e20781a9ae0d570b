/*
 * Answers with the one Country the user is placed in, with plain ApiErrorEmitter errors.
 */
package com.obrario.sdk.country.request.getcurrentcountry

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.country.model.Country

interface GetCurrentCountryRequest : ApiCall<Country, ApiErrorEmitter>
