/*
 * Declares the Room queries over the countries table: a bulk insert that keeps existing rows on
 * conflict, delete of all rows, a row count, and observable reads of all rows or of one row.
 */
package com.dranelix.android.apps.core.database.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dranelix.android.apps.core.database.room.entity.Country;

import java.util.List;

@Dao
public interface CountryDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<Country> countries);

    @Query("DELETE FROM countries")
    void deleteAll();

    @Query("SELECT * FROM countries")
    LiveData<List<Country>> loadAllCountries();

    @Query("SELECT count(*) FROM countries")
    int size();

    /**
     * Both sides are lowercased, so the match on countryIso ignores case.
     */
    @Query("SELECT * FROM countries WHERE lower(countryIso) LIKE lower(:iso)")
    LiveData<Country> getCountry(String iso);

}
