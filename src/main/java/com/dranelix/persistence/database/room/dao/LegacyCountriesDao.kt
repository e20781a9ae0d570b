package com.dranelix.persistence.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dranelix.persistence.database.room.LegacyCountryEntityModel
import com.dranelix.persistence.database.room.entity.LegacyCountriesEntity

/** The stored legacy countries; a newer row of a country replaces the stored one. */
@Dao
interface LegacyCountriesDao {

    @Query("SELECT * FROM legacy_countries")
    suspend fun getLegacyCountries(): List<LegacyCountryEntityModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(countries: List<LegacyCountriesEntity>)
}
