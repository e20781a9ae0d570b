package com.dranelix.persistence.database.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dranelix.persistence.database.room.entity.Designer

/** The stored designers, in the order they were stored. */
@Dao
interface DesignerDao {

    @Query("SELECT * FROM designers")
    fun loadAllDesigners(): LiveData<List<Designer>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(designers: List<Designer>)

    @Query("DELETE FROM designers")
    fun deleteAll()
}
