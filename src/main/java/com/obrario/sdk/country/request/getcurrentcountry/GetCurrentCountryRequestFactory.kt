package com.obrario.sdk.country.request.getcurrentcountry

interface GetCurrentCountryRequestFactory {
    /** The country the configured store ([com.obrario.sdk.core.application.StoreInfo]) places the user in. */
    fun createRequest(): GetCurrentCountryRequest
}
