package com.obrario.sdk.account.address.model

import java.io.Serializable

/** A saved address of the signed-in user, and whether it is the one used for delivery or billing by default. */
data class Address(
    val id: String = "",
    val nickName: String? = null,
    val personTitle: String? = null,
    val firstName: String = "",
    val lastName: String = "",
    val addressLine: List<String> = emptyList(),
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val country: String = "",
    val phone1: String? = null,
    val phone2: String? = null,
    val primaryShipping: Boolean = false,
    val primaryBilling: Boolean = false,
    val email: String? = null,
    /** An address used for this order only, not kept in the address book. */
    val transient: Boolean = false,
    /** How the names are read, for the locales that write them in another script. */
    val pronunciations: List<Pronunciation>? = null,
    /** The customs code some countries ask of the receiver. */
    val pccc: String? = null,
    val district: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -660391370268305913L
    }
}
