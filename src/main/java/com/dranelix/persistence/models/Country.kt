package com.dranelix.persistence.models

import com.dranelix.api.client.core.env.Channel

/**
 * The country the shop is browsed in (legacy API): its ISO code, currency and sales channel.
 */
data class Country(
    val countryIso: String = "",
    val currencyIso: String = "",
    val channel: Channel = Channel.INTL
)
