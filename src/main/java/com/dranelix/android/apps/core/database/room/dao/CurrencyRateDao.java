/*
 * Declares the Room queries over the rates table: a bulk insert that overwrites rows on conflict,
 * delete of all rows, an observable list of every rate, and a row count.
 */
package com.dranelix.android.apps.core.database.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dranelix.android.apps.core.database.room.entity.CurrencyRate;

import java.util.List;

@Dao
public interface CurrencyRateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CurrencyRate> currencyRateList);

    @Query("DELETE FROM rates")
    void deleteAll();

    @Query("SELECT * FROM rates")
    LiveData<List<CurrencyRate>> loadAllRates();

    @Query("SELECT count(*) FROM rates")
    int size();

}
