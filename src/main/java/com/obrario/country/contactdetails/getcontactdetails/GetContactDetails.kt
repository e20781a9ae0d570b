/*
 * Wraps the contact-details endpoint as an SDK API call for one store. build fetches the raw
 * response, maps its body to ContactDetails and wraps any error in a GenericApiErrorEmitter. One
 * class serves both the per-store request and the configured-store request interfaces, since both
 * need only a store string. The factory decides which store it gets.
 */
package com.obrario.country.contactdetails.getcontactdetails

import com.obrario.country.contactdetails.InternalContactDetailsClient
import com.obrario.country.contactdetails.InternalContactDetailsMapping
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.apicalls.AbstractApiCall
import com.obrario.sdk.country.model.ContactDetails
import com.obrario.sdk.country.request.getcustomercare.GetContactDetailsRequest
import com.obrario.sdk.country.request.getcontactdetails.GetContactDetailsRequest as StoreContactDetailsRequest
import com.obrario.wcs.main.error.GenericApiErrorEmitter

/** Also the request of the configured store's contact details (the no-argument factory's). */
class GetContactDetails(
        private val internalContactDetailsClient: InternalContactDetailsClient,
        private val store: String
) : AbstractApiCall<ContactDetails, ApiErrorEmitter>(), GetContactDetailsRequest, StoreContactDetailsRequest {

    /**
     * mapBody and mapError change the composable call's body and error types into the
     * ContactDetails and ApiErrorEmitter types the declared ApiCall returns.
     */
    override fun build(): ApiCall<ContactDetails, ApiErrorEmitter> = internalContactDetailsClient.getContactDetails(store)
            .mapBody { InternalContactDetailsMapping.mapContactDetails(it) }
            .mapError { GenericApiErrorEmitter(it) }

    /**
     * Returns a new instance holding the same client and store rather than this object.
     */
    override fun copy(): ApiCall<ContactDetails, ApiErrorEmitter> = GetContactDetails(internalContactDetailsClient, store)

}
