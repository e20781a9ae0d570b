package com.obrario.configuration.pojo

import java.io.Serializable

/**
 * Which app versions are still supported: below the obsolete version an update is mandatory,
 * below the recommended one it is suggested (with the message by language). Each has a general
 * value and values by country.
 */
data class Support(
    val androidVersionObsoleteMin: Int = 0,
    val androidVersionObsolete: SupportCountries = SupportCountries(),
    val androidVersionRecommendedMin: Int = 0,
    val androidVersionRecommended: SupportCountries = SupportCountries(),
    val recommendedMessage: Map<String, String>? = null
) : Serializable {

    /** One general obsolete and recommended version, the same in every country. */
    constructor(androidVersionObsoleteMin: Int, androidVersionRecommendedMin: Int, recommendedMessage: Map<String, String>?) :
        this(androidVersionObsoleteMin, SupportCountries(), androidVersionRecommendedMin, SupportCountries(), recommendedMessage)

    /** The obsolete version for the country: its own where it has one, else the general one. */
    fun obsoleteVersion(countryIso: String?): Int =
        countryIso?.let { androidVersionObsolete.countries[it.uppercase()] } ?: androidVersionObsoleteMin

    /** The recommended version for the country: its own where it has one, else the general one. */
    fun recommendedVersion(countryIso: String?): Int =
        countryIso?.let { androidVersionRecommended.countries[it.uppercase()] } ?: androidVersionRecommendedMin
}
