/*
 * Pairs a telephone string with an email string for customer care.
 */
package com.obrario.country.contactdetails.model

data class InternalCustomerCare(
        val telephone: String,
        val email: String
)
