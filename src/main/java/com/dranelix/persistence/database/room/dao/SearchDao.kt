/*
 * Keeps the search history in the searches table, keyed by identifier.
 */
package com.dranelix.persistence.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dranelix.persistence.database.room.entity.Search

/** The search history, oldest first; storing a search again moves it to the end. */
@Dao
interface SearchDao {

    /**
     * REPLACE deletes the old row and inserts a new one with a higher rowid, so a search stored
     * again sorts last here.
     */
    @Query("SELECT * FROM searches ORDER BY rowid")
    fun loadSearchHistory(): MutableList<Search>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(searches: List<Search>)

    @Delete
    fun remove(searches: List<Search>)

    @Query("DELETE FROM searches WHERE identifier = :identifier")
    fun remove(identifier: String)

    @Query("DELETE FROM searches")
    fun deleteAll()
}
