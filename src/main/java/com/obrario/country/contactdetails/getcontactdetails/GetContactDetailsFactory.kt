package com.obrario.country.contactdetails.getcontactdetails

import com.obrario.country.contactdetails.InternalContactDetailsClient
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.country.request.getcustomercare.GetContactDetailsRequest
import com.obrario.sdk.country.request.getcustomercare.GetContactDetailsRequestFactory
import com.obrario.sdk.country.request.getcontactdetails.GetContactDetailsRequest as StoreContactDetailsRequest
import com.obrario.sdk.country.request.getcontactdetails.GetContactDetailsRequestFactory as StoreContactDetailsRequestFactory

import javax.inject.Inject

/**
 * The injected client is shared. Each createRequest builds a new GetContactDetails bound to the
 * given store, or without one to the configured store ([StoreInfo.store]).
 */
class GetContactDetailsFactory @Inject constructor(
        private val internalContactDetailsClient: InternalContactDetailsClient,
        private val storeInfo: StoreInfo
) : GetContactDetailsRequestFactory, StoreContactDetailsRequestFactory {

    override fun createRequest(store: String): GetContactDetailsRequest = GetContactDetails(internalContactDetailsClient, store)

    override fun createRequest(): StoreContactDetailsRequest = GetContactDetails(internalContactDetailsClient, storeInfo.store)
}
