package com.dranelix.android.apps.core.database.room.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.dranelix.android.apps.core.database.room.entity.CurrencyRate;

import java.util.List;

@Dao
public interface CurrencyRateDao {

    /**
     * A rate whose key already exists replaces the stored row, so reinserting a currency updates
     * its rate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CurrencyRate> currencyRateList);

    @Query("DELETE FROM rates")
    void deleteAll();

    @Query("SELECT * FROM rates")
    LiveData<List<CurrencyRate>> loadAllRates();

    @Query("SELECT count(*) FROM rates")
    int size();

}
