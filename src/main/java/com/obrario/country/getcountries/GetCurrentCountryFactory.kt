/*
 * Creates GetCurrentCountry requests that are backed by the contact-details client.
 */
package com.obrario.country.getcountries

import com.obrario.country.contactdetails.InternalContactDetailsClient
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.country.request.getcurrentcountry.GetCurrentCountryRequest
import com.obrario.sdk.country.request.getcurrentcountry.GetCurrentCountryRequestFactory
import javax.inject.Inject

class GetCurrentCountryFactory @Inject constructor(private val internalClient: InternalContactDetailsClient, private val storeInfo: StoreInfo) : GetCurrentCountryRequestFactory {
    /**
     * With no argument, the store comes from the injected StoreInfo, and the call delegates to the
     * overload below.
     */
    override fun createRequest(): GetCurrentCountryRequest = createRequest(storeInfo.store)

    /**
     * Lets a caller choose a store other than the one StoreInfo reports.
     */
    fun createRequest(store: String): GetCurrentCountryRequest {
        return GetCurrentCountry(internalClient, store)
    }
}
