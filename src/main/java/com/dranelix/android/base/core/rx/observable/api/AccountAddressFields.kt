package com.dranelix.android.base.core.rx.observable.api

/**
 * The fields of an address sent to the address book. Empty strings stand for fields left blank;
 * state, zip code and the pronunciations may be missing.
 */
data class AccountAddressFields(
    val addressId: String,
    val personTitle: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val country: String,
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val state: String?,
    val zipCode: String?,
    val phone1: String,
    val phone2: String,
    val primaryShipping: Boolean,
    val primaryBilling: Boolean,
    val pronunciationFirstName: String?,
    val pronunciationLastName: String?,
    val district: String?,
    val pccc: String?
)
