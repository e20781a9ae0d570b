package com.dranelix.persistence.database.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A country the shop sells to, with its currency, contacts, states, languages, return window and
 * localised names. The region and watch-expert contacts come last and may be left out.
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
)
