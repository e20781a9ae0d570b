/*
 * Declares the Room queries over the designers table: a bulk insert that keeps existing rows on
 * conflict, delete of all rows, a row count, and an observable list sorted by label, ignoring
 * ASCII case.
 */
package com.dranelix.android.apps.core.database.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dranelix.android.apps.core.database.room.entity.Designer;

import java.util.List;

@Dao
public interface DesignerDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<Designer> designers);

    @Query("DELETE FROM designers")
    void deleteAll();

    @Query("SELECT * FROM designers ORDER BY label COLLATE NOCASE ASC")
    LiveData<List<Designer>> loadAllDesigners();

    @Query("SELECT count(*) FROM designers")
    int size();

}
