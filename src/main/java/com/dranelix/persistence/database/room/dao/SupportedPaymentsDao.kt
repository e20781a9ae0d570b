package com.dranelix.persistence.database.room.dao

import androidx.room.Dao

/** The DAO of the stored supported payment configurations; the app calls none of its queries yet. */
@Dao
interface SupportedPaymentsDao
