package com.dranelix.api.client.country.pojo

import com.dranelix.api.client.core.env.Channel

/** The current country, channel and currency; empty when unknown. */
data class CountryAll(
    val countryIso: String? = null,
    val channel: Channel? = null,
    val currency: Currency? = null
)
