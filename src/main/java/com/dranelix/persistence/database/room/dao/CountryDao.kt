package com.dranelix.persistence.database.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dranelix.persistence.database.room.entity.CountryEntity

/** The stored countries, looked up by ISO code; a newer row of a country replaces the stored one. */
@Dao
interface CountryDao {

    @Query("SELECT * FROM countries WHERE countryIso = :iso")
    fun getCountry(iso: String): LiveData<CountryEntity>

    @Query("SELECT * FROM countries WHERE countryIso = :iso")
    suspend fun getCountryAsync(iso: String): CountryEntity?

    @Query("SELECT * FROM countries WHERE countryIso = :iso")
    fun getCountrySync(iso: String): CountryEntity?

    @Query("SELECT * FROM countries")
    suspend fun loadAllCountriesAsync(): List<CountryEntity>

    @Query("SELECT region FROM countries WHERE countryIso = :iso")
    suspend fun getCountryRegion(iso: String): String?

    @Query("SELECT EXISTS(SELECT 1 FROM countries)")
    suspend fun hasStoredCountries(): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(countries: List<CountryEntity>)
}
