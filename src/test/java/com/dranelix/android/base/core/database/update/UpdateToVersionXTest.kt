/*
 * Defines three UpdateToVersionX subclasses as inner classes that record their version into a
 * shared list. It runs them in list order against different old and new versions to see which
 * steps fire. The test expects these three classes to report versions 2, 3 and 5.
 */
package com.dranelix.android.base.core.database.update

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The upgrade path: a step runs only when its version lies in (oldVersion, newVersion], in list order. */
@RunWith(RobolectricTestRunner::class)
class UpdateToVersionXTest {

    private val ran = mutableListOf<Int>()

    /**
     * Inner so that update can reach the test's ran list. Null database and connection source are
     * passed because these steps use neither.
     */
    inner class UpdateToVersion2 : UpdateToVersionX() {
        override fun update(database: SQLiteDatabase?, connectionSource: ConnectionSource?) { ran.add(version) }
    }

    inner class UpdateToVersion3 : UpdateToVersionX() {
        override fun update(database: SQLiteDatabase?, connectionSource: ConnectionSource?) { ran.add(version) }
    }

    inner class UpdateToVersion5 : UpdateToVersionX() {
        override fun update(database: SQLiteDatabase?, connectionSource: ConnectionSource?) { ran.add(version) }
    }

    private fun upgrade(oldVersion: Int, newVersion: Int): List<Int> {
        // Cleared first because the list is shared by every call within one test.
        ran.clear()
        listOf(UpdateToVersion2(), UpdateToVersion3(), UpdateToVersion5()).forEach {
            it.updateIfNeeded(null, null, oldVersion, newVersion)
        }
        return ran.toList()
    }

    @Test
    fun stepsRunOnlyForVersionsAboveTheOldAndUpToTheNew() {
        // From 2 to 5, version 2 is not above the old version, so only 3 and 5 run. From 1 to 4,
        // version 5 exceeds the new version. From 5 to 5 the range is empty.
        assertEquals(listOf(3, 5), upgrade(2, 5))
        assertEquals(listOf(2, 3), upgrade(1, 4))
        assertEquals(emptyList<Int>(), upgrade(5, 5))
    }
}
