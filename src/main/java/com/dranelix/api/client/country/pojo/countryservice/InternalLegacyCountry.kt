/*
 * Holds one country's settings: region, currency and symbol, string-keyed name and contact maps,
 * preferred language, and two flags.
 */
package com.dranelix.api.client.country.pojo.countryservice

/**
 * cookiePolicy and censorContent are nullable and default to false when omitted; the four trailing
 * maps default to null.
 */
data class InternalLegacyCountry(val region: String,
                                 val currency: String,
                                 val currencySymbol: String,
                                 val name: Map<String, String>,
                                 val cookiePolicy: Boolean? = false,
                                 val censorContent: Boolean? = false,
                                 val preferredLanguage: String,
                                 val customerCarePhone: Map<String, String>? = null,
                                 val fashionConsultantPhone: Map<String, String>? = null,
                                 val personalShopperContact: Map<String, String>? = null,
                                 val states: Map<String, String>? = null,
)
