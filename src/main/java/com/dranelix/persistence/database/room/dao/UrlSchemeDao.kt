package com.dranelix.persistence.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dranelix.persistence.database.room.entity.UrlScheme

/**
 * The URL schemes table, in the Kotlin form its committed UrlSchemeDao_Impl implements (each
 * suspend function is, on the JVM, the continuation-taking method that class overrides).
 */
@Dao
interface UrlSchemeDao {

    @Query("SELECT * FROM urlSchemes")
    suspend fun loadAllSchemes(): List<UrlScheme>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(urlSchemes: List<UrlScheme>)

    @Query("DELETE FROM urlSchemes")
    suspend fun deleteAll()
}
