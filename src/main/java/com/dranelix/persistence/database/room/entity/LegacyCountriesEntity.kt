package com.dranelix.persistence.database.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.country.pojo.countryservice.LegacyCountry

/** A stored country of the legacy country service, keyed by its ISO code. */
@Entity(tableName = "legacy_countries")
data class LegacyCountriesEntity(
    @PrimaryKey val countryIso: String,
    val channel: Channel,
    val name: Map<String, String>,
    val preferredLanguage: String,
    val customerCarePhone: Map<String, String>?,
    val personalShopperContact: Map<String, String>?
) {
    companion object {
        /** One row per country of the service's answer, keyed by the map's ISO codes. */
        fun mapToLegacyCountryEntity(countries: Map<String, LegacyCountry>): List<LegacyCountriesEntity> =
            countries.map { (iso, country) ->
                LegacyCountriesEntity(
                    iso,
                    country.channel,
                    country.name,
                    country.preferredLanguage,
                    country.customerCarePhone,
                    country.personalShopperContact
                )
            }
    }
}
