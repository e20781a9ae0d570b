/*
 * Declares a lookup of one language by ISO code, matched case-insensitively with lower() on both
 * sides of LIKE, and a batch insert that replaces rows on conflict.
 */
package com.dranelix.android.apps.core.database.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dranelix.android.apps.core.database.room.entity.Language;

import java.util.List;

@Dao
public interface LanguageDao {

    @Query("SELECT * FROM languages WHERE lower(iso) LIKE lower(:iso)")
    Language getLanguageByIso(String iso);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Language> items);
}
