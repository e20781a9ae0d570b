package com.dranelix.persistence.database.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dranelix.core.utils.Promotion

/**
 * A shop URL pattern kept for deep links: the page it opens ([promotion]), its regex, what the
 * regex groups capture and how a URL of this type is built. An [id] of 0 lets the database pick
 * the key.
 */
@Entity(tableName = "urlSchemes")
data class UrlScheme(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val promotion: Promotion,
    val type: String?,
    val regex: String?,
    val groups: MutableList<CaptureGroup>,
    val construct: String?
) {
    /** What a regex group of the scheme captures, by the value the configuration names it. */
    enum class CaptureGroup(val value: String) {
        ;

        companion object {
            @JvmStatic
            fun fromValue(value: String): CaptureGroup? = entries.firstOrNull { it.value == value }
        }
    }
}
