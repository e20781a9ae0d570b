/*
 * Wraps an InternalContactDetails value under a single contactDetails field.
 */
package com.obrario.country.contactdetails.model

data class InternalContactDetailsResponse(
        val contactDetails: InternalContactDetails
)
