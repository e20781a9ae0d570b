package com.obrario.sdk.country.request.getcurrentcountry

interface GetCurrentCountryRequestFactory {
    fun createRequest(store: String): GetCurrentCountryRequest
}
