/*
 * Holds customer-care entries, each keyed by a string in a map.
 */
package com.obrario.country.contactdetails.model

data class InternalContactDetails(
        val customerCare: Map<String, InternalCustomerCare>
)
