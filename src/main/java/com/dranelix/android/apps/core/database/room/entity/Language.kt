/*
 * Room entity for the languages table, keyed by languageId. It is Serializable so that instances
 * can be passed around in serialized form.
 */
package com.dranelix.android.apps.core.database.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "languages")
data class Language(
    @PrimaryKey
    val languageId: Int,
    val iso: String,
    val name: String,
    val languageCountry: String,
    val locale: String
) : Serializable {
    companion object {
        /**
         * Fallback English/US value, with languageId 0.
         */
        val DEFAULT = Language(
            languageId = 0,
            iso = "EN",
            name = "English",
            languageCountry = "US",
            locale = "en_US"
        )
    }
}
