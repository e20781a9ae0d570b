/*
 * Holds Room's type converters as static functions in a companion object, each pair turning a
 * column string into a value and back. Maps, string lists and capture groups are stored as plain
 * delimited text, so a round trip only holds while keys and items avoid the separators.
 */
package com.dranelix.persistence.database.room.converter

import androidx.room.TypeConverter
import com.dranelix.core.utils.Promotion
import com.dranelix.persistence.database.room.entity.Language
import com.dranelix.persistence.database.room.entity.UrlScheme
import com.google.gson.Gson
import com.obrario.sdk.product.model.Attribute
import com.google.gson.reflect.TypeToken

/**
 * Column forms of the entities' values: maps as "key,value" pairs joined by ";", string lists
 * and capture groups joined by ",", languages as JSON, a promotion by its name.
 */
class Converters {

    companion object {

        const val PAIR_SEPARATOR = ";"
        const val KEY_VALUE_SEPARATOR = ","
        const val PAIR_SIZE = 2
        private const val LIST_SEPARATOR = ","

        private val gson = Gson()

        /**
         * Splits on ";" and then at the first "," only: "en,Italy;x" gives {en=Italy}, dropping
         * the piece without a comma. A value keeps any later commas, a repeated key keeps its last
         * value, and a null column gives an empty map.
         */
        @JvmStatic
        @TypeConverter
        fun toStringMap(string: String?): Map<String, String>? = string
            ?.split(PAIR_SEPARATOR)
            ?.filter { it.split(KEY_VALUE_SEPARATOR, limit = PAIR_SIZE).size == PAIR_SIZE }
            ?.map { it.split(KEY_VALUE_SEPARATOR, limit = PAIR_SIZE) }
            ?.map { Pair(it[0], it[1]) }
            ?.toMap() ?: mapOf()

        /**
         * An empty map becomes "", which toStringMap reads back as an empty map.
         */
        @JvmStatic
        @TypeConverter
        fun fromStringMap(map: Map<String, String>?): String? = map?.entries
            ?.map { it.key + KEY_VALUE_SEPARATOR + it.value }
            ?.joinToString(PAIR_SEPARATOR)

        @JvmStatic
        @TypeConverter
        fun toLanguageList(string: String?): List<Language>? {
            // The TypeToken keeps the element type that erasure would drop, so Gson builds
            // Language objects.
            val type = object : TypeToken<List<Language>>() {}.type
            return if (string != null) gson.fromJson<List<Language>>(string, type) else null
        }

        @JvmStatic
        @TypeConverter
        fun fromLanguageList(languages: List<Language>?): String? = if (languages != null) gson.toJson(languages) else null

        /** A designer's attributes (its identifier and label among them), stored as JSON. */
        @JvmStatic
        @TypeConverter
        fun toAttributeList(string: String?): List<Attribute> =
            if (string != null) gson.fromJson(string, object : TypeToken<List<Attribute>>() {}.type) else emptyList()

        @JvmStatic
        @TypeConverter
        fun fromAttributeList(attributes: List<Attribute>?): String? = attributes?.let { gson.toJson(it) }

        /**
         * Empty pieces are dropped: "a,,b" reads back as [a, b], and an item that contained ","
         * comes back split in two.
         */
        @JvmStatic
        @TypeConverter
        fun toStringList(string: String?): List<String>? = string?.split(LIST_SEPARATOR)?.filter { it.isNotEmpty() }

        @JvmStatic
        @TypeConverter
        fun fromStringList(list: List<String>?): String? = list?.joinToString(LIST_SEPARATOR)

        @JvmStatic
        @TypeConverter
        fun fromPromotion(promotion: Promotion?): String? = promotion?.name

        /**
         * A null column reads as UNKNOWN; a name that is not a Promotion constant makes valueOf
         * throw IllegalArgumentException.
         */
        @JvmStatic
        @TypeConverter
        fun toPromotion(string: String?): Promotion = if (string == null) Promotion.UNKNOWN else Promotion.valueOf(string)

        @JvmStatic
        @TypeConverter
        fun fromCaptureGroup(groups: List<UrlScheme.CaptureGroup>?): String? = groups?.joinToString(LIST_SEPARATOR) { it.name }

        /**
         * A null or empty column gives an empty list.
         */
        @JvmStatic
        @TypeConverter
        fun toCaptureGroup(string: String?): ArrayList<UrlScheme.CaptureGroup> =
            string.orEmpty().split(LIST_SEPARATOR).filter { it.isNotEmpty() }.mapTo(ArrayList()) { UrlScheme.CaptureGroup.valueOf(it) }
    }
}
