package com.dranelix.persistence.database.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dranelix.persistence.database.room.entity.CountryEntity

/**
 * The stored countries, looked up by ISO code whatever its case. A country already stored is kept
 * as it is when inserted again; fresh data needs the table cleared first.
 */
@Dao
interface CountryDao {

    @Query("SELECT * FROM countries")
    fun loadAllCountries(): LiveData<List<CountryEntity>>

    @Query("SELECT * FROM countries")
    fun loadAllCountriesSync(): List<CountryEntity>

    @Query("SELECT * FROM countries")
    suspend fun loadAllCountriesAsync(): List<CountryEntity>

    @Query("SELECT * FROM countries WHERE lower(countryIso) LIKE lower(:iso)")
    fun getCountry(iso: String): LiveData<CountryEntity>

    @Query("SELECT * FROM countries WHERE lower(countryIso) LIKE lower(:iso)")
    suspend fun getCountryAsync(iso: String): CountryEntity?

    @Query("SELECT * FROM countries WHERE lower(countryIso) LIKE lower(:iso)")
    fun getCountrySync(iso: String): CountryEntity?

    @Query("SELECT region FROM countries WHERE lower(countryIso) LIKE lower(:iso)")
    suspend fun getCountryRegion(iso: String): String?

    @Query("SELECT EXISTS(SELECT 1 FROM countries)")
    suspend fun hasStoredCountries(): Boolean

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(countries: List<CountryEntity>)

    @Query("DELETE FROM countries")
    fun deleteAll()
}
