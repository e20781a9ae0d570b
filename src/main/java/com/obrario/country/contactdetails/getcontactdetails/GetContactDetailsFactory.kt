package com.obrario.country.contactdetails.getcontactdetails

import com.obrario.country.contactdetails.InternalContactDetailsClient
import com.obrario.sdk.country.request.getcustomercare.GetContactDetailsRequest
import com.obrario.sdk.country.request.getcustomercare.GetContactDetailsRequestFactory

import javax.inject.Inject

/**
 * The injected client is shared. Each createRequest builds a new GetContactDetails bound to the
 * given store.
 */
class GetContactDetailsFactory @Inject constructor(
        private val internalContactDetailsClient: InternalContactDetailsClient
) : GetContactDetailsRequestFactory {

    override fun createRequest(store: String): GetContactDetailsRequest = GetContactDetails(internalContactDetailsClient, store)
}
