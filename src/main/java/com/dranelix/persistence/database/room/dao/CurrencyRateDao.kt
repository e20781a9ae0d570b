/*
 * Reads and writes the rates table, keyed by currency ISO, through LiveData, suspend and blocking
 * variants.
 */
package com.dranelix.persistence.database.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dranelix.persistence.database.room.entity.CurrencyRate

/** The stored exchange rates; a newer rate of a currency replaces the stored one. */
@Dao
interface CurrencyRateDao {

    @Query("SELECT * FROM rates")
    fun observeAllRates(): LiveData<List<CurrencyRate>>

    @Query("SELECT * FROM rates")
    suspend fun loadAllRates(): List<CurrencyRate>

    @Query("SELECT COUNT(*) FROM rates")
    suspend fun size(): Int

    /**
     * With REPLACE on the key, inserting USD twice leaves one row holding the later rate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(rates: List<CurrencyRate>)

    /**
     * By default, Room refuses this blocking call on the main thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSync(rates: List<CurrencyRate>)
}
