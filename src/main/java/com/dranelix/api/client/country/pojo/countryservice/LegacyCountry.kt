/*
 * Holds one country's settings tied to a Channel: currency and symbol, string-keyed name and
 * contact maps, preferred language, and two required flags.
 */
package com.dranelix.api.client.country.pojo.countryservice

import com.dranelix.api.client.core.env.Channel

/**
 * Only the four trailing maps have defaults (null), so every other field must be passed.
 */
data class LegacyCountry(val channel: Channel,
                    val currency: String,
                    val currencySymbol: String,
                    val name: Map<String, String>,
                    val cookiePolicy: Boolean,
                    val censorContent: Boolean,
                    val preferredLanguage: String,
                    val customerCarePhone: Map<String, String>? = null,
                    val fashionConsultantPhone: Map<String, String>? = null,
                    val personalShopperContact: Map<String, String>? = null,
                    val states: Map<String, String>? = null,
)
