/*
 * Converts the internal contact-details response into the SDK ContactDetails model. Each
 * customer-care entry keeps its map key, and only its telephone and email are copied.
 */
package com.obrario.country.contactdetails

import com.obrario.country.contactdetails.model.InternalContactDetailsResponse
import com.obrario.sdk.country.model.ContactDetails
import com.obrario.sdk.country.model.CustomerCare

object InternalContactDetailsMapping {
    fun mapContactDetails(internalContactDetailsResponse: InternalContactDetailsResponse): ContactDetails = internalContactDetailsResponse.contactDetails.customerCare
            .mapValues { it.value.let {
                CustomerCare(telephone = it.telephone, email = it.email)
            } }
            .let { ContactDetails(it) }

}
