package com.dranelix.persistence.database.room.converter

import androidx.room.TypeConverter
import com.dranelix.core.utils.Promotion
import com.dranelix.persistence.database.room.entity.UrlScheme

/** Column forms of the URL schemes' promotion (its name) and capture groups (names joined by commas). */
class Converters {

    companion object {

        private const val SEPARATOR = ","

        @JvmStatic
        @TypeConverter
        fun fromPromotion(promotion: Promotion?): String? = promotion?.name

        @JvmStatic
        @TypeConverter
        fun toPromotion(string: String?): Promotion = if (string == null) Promotion.UNKNOWN else Promotion.valueOf(string)

        @JvmStatic
        @TypeConverter
        fun fromCaptureGroup(groups: List<UrlScheme.CaptureGroup>?): String? = groups?.joinToString(SEPARATOR) { it.name }

        @JvmStatic
        @TypeConverter
        fun toCaptureGroup(string: String?): ArrayList<UrlScheme.CaptureGroup> =
            string.orEmpty().split(SEPARATOR).filter { it.isNotEmpty() }.mapTo(ArrayList()) { UrlScheme.CaptureGroup.valueOf(it) }
    }
}
