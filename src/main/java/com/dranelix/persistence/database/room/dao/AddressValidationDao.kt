package com.dranelix.persistence.database.room.dao

import androidx.room.Dao

/** The DAO of the stored address validation fields by country; the app calls none of its queries yet. */
@Dao
interface AddressValidationDao
