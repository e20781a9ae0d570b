package com.obrario.sdk.country.request.getcountries

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.country.model.Country
import com.obrario.sdk.country.request.getcountries.error.GetCountriesErrors

/** Asks the country service for every country the shop sells to. */
interface GetCountriesRequest : ApiCall<List<Country>, GetCountriesErrors>
