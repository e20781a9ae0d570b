/*
 * Room entity for the countries table, keyed by country ISO code and sorted by localized display
 * name. Its map and language-list fields need type converters such as Converters, which store maps
 * as "key,value;..." text and language lists as JSON.
 */
package com.dranelix.android.apps.core.database.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dranelix.android.base.utils.StringUtils

@Entity(tableName = "countries")
data class Country(@PrimaryKey val countryIso: String,
                   val currencyIso: String,
                   val customerCarePhone: String?,
                   val customerCareEmail: String?,
                   val fashionConsultantPhone: Map<String, String>?,
                   val personalShopperEmail: String?,
                   val personalShopperPhone: String?,
                   val preferredLanguage: String,
                   val state: Map<String, String>?,
                   val languages: List<Language>?,
                   val returnWindow: Int): Comparable<Country> {

    /**
     * Unknown display names compare as "" and so sort first; letter case is ignored.
     */
    override fun compareTo(other: Country): Int = (StringUtils.getDisplayCountryName(countryIso) ?: "")
            .compareTo(StringUtils.getDisplayCountryName(other.countryIso) ?: "", true)

}
