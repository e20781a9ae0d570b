package com.dranelix.persistence.database.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Locale

/**
 * A country the shop sells to, with its currency, contacts, states, languages, return window and
 * localised names. The region, watch-expert and loyalty-tier contacts come last and may be left out.
 * Countries sort by their name in the device language, ignoring case (as the country spinners show them).
 */
@Entity(tableName = "countries")
data class CountryEntity(
    @PrimaryKey val countryIso: String,
    val currencyIso: String,
    val customerCarePhone: String?,
    val customerCareEmail: String?,
    val fashionConsultantPhone: String?,
    val personalShopperEmail: String?,
    val personalShopperPhone: String?,
    val preferredLanguage: String,
    val state: Map<String, String>?,
    val languages: List<Language>?,
    val returnWindow: Int,
    val defaultSalesCatalog: String?,
    val countryNames: Map<String, String>,
    val region: String? = null,
    val watchExpertEmail: String? = null,
    val watchExpertPhone: String? = null
) : Comparable<CountryEntity> {

    /** Loyalty-tier contacts: the table dropped them at version 26, so none is known and platinum users reach customer care. */
    val loyaltyTierPhone: String? get() = null
    val loyaltyTierEmail: String? get() = null

    override fun compareTo(other: CountryEntity): Int =
        Locale("", countryIso).displayCountry.compareTo(Locale("", other.countryIso).displayCountry, true)
}
