package com.dranelix.android.apps.core.database.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dranelix.android.apps.core.database.room.entity.Language

class Converters {

    companion object {

        const val PAIR_SEPARATOR = ";"
        const val KEY_VALUE_SEPARATOR = ","
        const val PAIR_SIZE = 2

        private val gson = Gson()


        /**
         * Parses "a,1;b,2" into {a=1, b=2}. Segments without a comma are dropped, a value runs
         * from the first comma on, a repeated key keeps its last value, and null gives an empty map.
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
         * Null stays null. An empty map becomes "", which reads back as an empty map.
         */
        @JvmStatic
        @TypeConverter
        fun fromStringMap(map: Map<String, String>?): String? = map?.entries
                ?.map { it.key + KEY_VALUE_SEPARATOR + it.value }
                ?.joinToString(PAIR_SEPARATOR)

        @JvmStatic
        @TypeConverter
        fun toLanguageList(string: String?): List<Language>? {
            val type = object : TypeToken<List<Language>>() {}.type
            return if (string != null) gson.fromJson<List<Language>>(string, type) else null
        }

        @JvmStatic
        @TypeConverter
        fun fromLanguageList(languages: List<Language>?): String? {
            return if (languages != null) gson.toJson(languages) else null
        }
    }
}
