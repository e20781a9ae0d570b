package com.dranelix.persistence.database.room

import com.dranelix.api.client.core.env.Channel

/** A country of the legacy country service as the app reads it: ISO code, channel, localised names, language and contacts. */
data class LegacyCountryEntityModel(
    val countryIso: String,
    val channel: Channel,
    val name: Map<String, String>,
    val preferredLanguage: String,
    val customerCarePhone: Map<String, String>?,
    val personalShopperContact: Map<String, String>?
)
