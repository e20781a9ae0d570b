package com.obrario.sdk.account.address.model

import java.io.Serializable

/** How a name on an address is read, for the locales that write names in another script. */
data class Pronunciation(
    val firstName: String,
    val lastName: String,
    val addressLocale: String
) : Serializable
