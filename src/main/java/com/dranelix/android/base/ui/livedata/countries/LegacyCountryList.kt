/*
 * Holds the legacy country setup: current country, default language, each country paired with its
 * Channel, and the available languages.
 */
package com.dranelix.android.base.ui.livedata.countries

import com.dranelix.api.client.core.env.Channel

data class LegacyCountryList(
    val currentCountry: String,
    val defaultLanguage: String,
    val countries: List<Pair<String, Channel>>,
    val languages: List<String>
) : BaseCountryList
