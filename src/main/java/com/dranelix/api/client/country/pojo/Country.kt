package com.dranelix.api.client.country.pojo

import com.dranelix.api.client.core.env.Channel

/** The current country as the app uses it. */
data class Country(
    val countryIso: String? = null,
    val channel: Channel? = null,
    val currencyIso: String? = null,
    val name: String? = null,
    val preferredLanguage: String? = null,
    val customerCarePhone: String? = null,
    val customerCareEmail: String? = null
)
