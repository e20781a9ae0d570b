package com.dranelix.persistence.database.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dranelix.persistence.database.room.entity.Designer

/** The stored designers, by label whatever its case; a designer already stored is kept as it is. */
@Dao
interface DesignerDao {

    @Query("SELECT * FROM designers ORDER BY label COLLATE NOCASE ASC")
    fun loadAllDesigners(): LiveData<List<Designer>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(designers: List<Designer>)

    @Query("DELETE FROM designers")
    fun deleteAll()
}
