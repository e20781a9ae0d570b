/*
 * Room entity for the designers table, keyed by id and sorted by label.
 */
package com.dranelix.android.apps.core.database.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.Collator

@Entity(tableName = "designers")
data class Designer(@PrimaryKey val id: Long,
                    val label: String,
                    val status: Int,
                    val urlKeyword: String) : Comparable<Designer> {

    /**
     * Collator uses the default locale, so the order follows that locale's rules rather than raw
     * character codes.
     */
    override fun compareTo(other: Designer): Int = Collator.getInstance().compare(label, other.label)


    companion object {
        const val VISIBLE = 0
        const val INVISIBLE = 1
        const val COMING_SOON = 2
        const val POPULAR = 3
    }

}
