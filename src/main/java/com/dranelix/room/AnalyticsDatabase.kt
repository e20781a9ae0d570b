package com.dranelix.room

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The analytics Room database (its own file beside the app database). Its callers need only the
 * type; Room's processor writes the AnalyticsDatabase_Impl that Room.databaseBuilder loads.
 */
@Database(entities = [], version = 1, exportSchema = false)
abstract class AnalyticsDatabase : RoomDatabase()
