package com.dranelix.persistence.models

import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.country.pojo.CountryAll

/**
 * The country the shop is browsed in (legacy API): its ISO code, currency and sales channel.
 */
data class Country(
    val countryIso: String = "",
    val currencyIso: String = "",
    val channel: Channel = Channel.INTL
) {
    companion object {
        /** The country the legacy API answered with; what it left out keeps the defaults above. */
        @JvmStatic
        fun from(countryAll: CountryAll): Country = Country(
            countryIso = countryAll.countryIso.orEmpty(),
            currencyIso = countryAll.currency?.code.orEmpty(),
            channel = countryAll.channel ?: Channel.INTL
        )
    }
}
